// Stand-in for the colour picker library's ok button listener: hands the picker's chosen colour
// and colours to the ok handler.
package c.d.a.a;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 handler;

    public b_2(c_2 builder, a_2 handler) {
        this.builder = builder;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.a(dialog, builder.c_4.getSelectedColor(), builder.c_4.getAllColors());
    }
}
