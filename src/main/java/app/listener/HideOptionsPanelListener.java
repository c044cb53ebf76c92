package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

public class HideOptionsPanelListener implements View.OnClickListener {
    public final ChangeBg_belbemex activity;

    public HideOptionsPanelListener(ChangeBg_belbemex activity) {
        this.activity = activity;
    }

    /**
     * The panel is GONE, so it also gives up its layout space before the gallery picker opens.
     */
    @Override
    public void onClick(View view) {
        ChangeBg_belbemex.getBgScrollView(this.activity).setVisibility(View.GONE);
        ChangeBg_belbemex.openGallery(this.activity);
    }
}
