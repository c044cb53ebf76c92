/*
 * On click, shows the screen's stored bitmap itself with no filter applied, replacing whichever
 * filtered result the image view was showing.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.Filters_belbemex;

public class OriginalFilterListener implements View.OnClickListener {
    public final Filters_belbemex filters;

    public OriginalFilterListener(Filters_belbemex filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        Filters_belbemex.getImageView(this.filters).setImageBitmap(Filters_belbemex.getBitmap(this.filters));
    }
}
