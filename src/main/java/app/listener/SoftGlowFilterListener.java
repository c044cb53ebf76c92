/*
 * On click, passes the screen's stored bitmap with mode SOFT_GLOW to e.a.a.f_2.a and shows the
 * returned bitmap, so repeated clicks start from that stored bitmap rather than the displayed one.
 */
package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.Filters_belbemex;

public class SoftGlowFilterListener implements View.OnClickListener {
    public final Filters_belbemex filters;

    public SoftGlowFilterListener(Filters_belbemex filters) {
        this.filters = filters;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Filters_belbemex.getImageView(this.filters).setImageBitmap(e.a.a.f_2.a(Filters_belbemex.getBitmap(this.filters), e.a.a.f_2.a_2.SOFT_GLOW));
    }
}
