package app.listener;

import android.view.View;

import com.belbemex.backgroundchanger.backgrounderaser.Filters_belbemex;

public class InvertClickListener implements View.OnClickListener {
    public final Filters_belbemex filters;

    public InvertClickListener(Filters_belbemex filters) {
        this.filters = filters;
    }

    /**
     * Applies INVERT to getBitmap's bitmap on every click, not to the image being shown.
     */
    @Override
    public void onClick(View view) {
        Filters_belbemex.getImageView(this.filters).setImageBitmap(e.a.a.f_2.a(Filters_belbemex.getBitmap(this.filters), e.a.a.f_2.a_2.INVERT));
    }
}
