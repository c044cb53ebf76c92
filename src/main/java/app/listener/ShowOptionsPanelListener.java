package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

public class ShowOptionsPanelListener implements View.OnClickListener {
    public final ChangeBg_belbemex activity;

    public ShowOptionsPanelListener(ChangeBg_belbemex activity) {
        this.activity = activity;
    }

    /**
     * The views are bound before the scroll view is shown and before the listeners are attached
     * again.
     */
    @Override
    public void onClick(View view) {
        ChangeBg_belbemex.bindBgViews(this.activity);
        ChangeBg_belbemex.getBgScrollView(this.activity).setVisibility(View.VISIBLE);
        ChangeBg_belbemex.setBgClickListeners(this.activity);
    }
}
