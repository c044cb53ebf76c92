// Stand-in for the colour picker library's dimension ids (the resources are in src/main/res).
package c.d.a;

public final class h {
    public static final int default_slider_height = com.belbemex.backgroundchanger.backgrounderaser.R.dimen.default_slider_height;
}
