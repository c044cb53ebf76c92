/*
 * On click, passes the screen's stored bitmap with mode PIXELATE to e.a.a.f_2.a and shows the
 * returned bitmap, so repeated clicks start from that stored bitmap.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.Filters_belbemex;

public class PixelateFilterListener implements View.OnClickListener {
    public final Filters_belbemex filters;

    public PixelateFilterListener(Filters_belbemex filters) {
        this.filters = filters;
    }

    @Override
    public void onClick(View view) {
        Filters_belbemex.getImageView(this.filters).setImageBitmap(e.a.a.f_2.a(Filters_belbemex.getBitmap(this.filters), e.a.a.f_2.a_2.PIXELATE));
    }
}
