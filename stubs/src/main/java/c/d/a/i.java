// Stand-in for the colour picker library's view ids (the resources are in src/main/res).
package c.d.a;

public final class i {
    public static final int image_preview = com.belbemex.backgroundchanger.backgrounderaser.R.id.image_preview;
}
