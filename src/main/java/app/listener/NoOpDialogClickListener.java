/*
 * Dialog click handler whose onClick ignores the dialog and the button index and does nothing; the
 * constructor does not keep its activity.
 */
package app.listener;

import android.content.DialogInterface;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(ChangeBg_belbemex activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
