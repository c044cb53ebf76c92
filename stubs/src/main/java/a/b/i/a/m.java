// Stand-in for the support library's alert dialog: only its builder, a_2, which builds a
// framework AlertDialog.
package a.b.i.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

public class m {

    public static class a_2 {
        public final AlertController.a_2 a_4;

        public a_2(Context context) {
            a_4 = new AlertController.a_2(context);
        }

        /** Sets the title. */
        public a_2 a(CharSequence title) {
            a_4.f = title;
            return this;
        }

        public Context b() {
            return a_4.a;
        }

        /** Builds the dialog from the parameters. */
        public AlertDialog a() {
            return new AlertDialog.Builder(a_4.a)
                    .setTitle(a_4.f)
                    .setView(a_4.z)
                    .setPositiveButton(a_4.i, a_4.k)
                    .setNegativeButton(a_4.l, a_4.n)
                    .create();
        }
    }
}
