// Stand-in for the support library's AlertController: only its dialog parameters, a_2.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    /** What a dialog is built from. */
    public static class a_2 {
        public final Context a;
        public CharSequence f;
        public View z;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** Negative button text and listener. */
        public CharSequence l;
        public DialogInterface.OnClickListener n;

        public a_2(Context context) {
            this.a = context;
        }
    }
}
