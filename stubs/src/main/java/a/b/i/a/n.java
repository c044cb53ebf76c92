// Stand-in for the support library's activity base that ChangeBg_belbemex extends.
package a.b.i.a;

import android.support.v7.app.AppCompatActivity;

public class n extends AppCompatActivity {
}
