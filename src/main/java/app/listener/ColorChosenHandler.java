package app.listener;

import android.content.DialogInterface;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

/**
 * The colour dialog's ok handler: stores the chosen colour and paints the background with it.
 */
public class ColorChosenHandler implements c.d.a.a.a_2 {
    public final ChangeBg_belbemex activity;

    public ColorChosenHandler(ChangeBg_belbemex activity) {
        this.activity = activity;
    }

    @Override
    public void a(DialogInterface dialog, int color, Integer[] colors) {
        ChangeBg_belbemex.getBackgroundImage(this.activity).setBackgroundColor(ChangeBg_belbemex.setSelectedColor(this.activity, color));
    }
}
