/*
 * Click handler that removes the background of the change-background screen's image view, because
 * resource id 0 means no background at all.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

public class ClearBackgroundListener implements View.OnClickListener {
    public final ChangeBg_belbemex activity;

    public ClearBackgroundListener(ChangeBg_belbemex activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChangeBg_belbemex.getBackgroundImage(this.activity).setBackgroundResource(0);
    }
}
