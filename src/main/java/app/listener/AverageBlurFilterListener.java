/*
 * On click, passes the screen's stored bitmap with mode AVERAGE_BLUR to e.a.a.f_2.a and shows the
 * returned bitmap, so the input is always the stored bitmap, not the displayed one.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.Filters_belbemex;

public class AverageBlurFilterListener implements View.OnClickListener {
    public final Filters_belbemex filters;

    public AverageBlurFilterListener(Filters_belbemex filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        Filters_belbemex.getImageView(this.filters).setImageBitmap(e.a.a.f_2.a(Filters_belbemex.getBitmap(this.filters), e.a.a.f_2.a_2.AVERAGE_BLUR));
    }
}
