/*
 * Click handler that calls ChangeBg_belbemex.saveLayoutAndOpenFilters on its activity; the saving
 * and opening both happen in that static method.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.ChangeBg_belbemex;

public class OpenFiltersListener implements View.OnClickListener {
    public final ChangeBg_belbemex activity;

    public OpenFiltersListener(ChangeBg_belbemex activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChangeBg_belbemex.saveLayoutAndOpenFilters(this.activity);
    }
}
