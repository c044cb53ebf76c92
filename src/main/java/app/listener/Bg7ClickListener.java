/*
 * Click handler that sets drawable bg7 as the background of the change-background screen's image
 * view, replacing whatever colour or drawable was set there before.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;
import com.belbemex.backgroundchanger.backgrounderaser.R;

public class Bg7ClickListener implements View.OnClickListener {
    public final ChangeBg_belbemex activity;

    public Bg7ClickListener(ChangeBg_belbemex activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChangeBg_belbemex.getBackgroundImage(this.activity).setBackgroundResource(R.drawable.bg7);
    }
}
