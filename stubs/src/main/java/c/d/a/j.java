// Stand-in for the colour picker library's layout ids (the resources are in src/main/res).
package c.d.a;

public final class j {
    public static final int picker_edit = com.belbemex.backgroundchanger.backgrounderaser.R.layout.picker_edit;
    public static final int color_preview = com.belbemex.backgroundchanger.backgrounderaser.R.layout.color_preview;
    public static final int color_selector = com.belbemex.backgroundchanger.backgrounderaser.R.layout.color_selector;
}
