// Stand-in for the colour picker library's ok handler: gets the chosen colour and the colours.
package c.d.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int color, Integer[] colors);
}
