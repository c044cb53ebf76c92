// Stand-in for the colour picker library's dialog builder. Its fields are read and set by the
// caller, which also builds the optional sliders, hex text and preview row.
package c.d.a.a;

import a.b.i.a.m;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import c.d.a.e_2;

public class c_2 {
    public final m.a_2 a;
    /** The dialog's content: the picker view, then the optional parts. */
    public final LinearLayout b;
    public final e_2 c_4;
    public c.d.a.c.c_2 d;
    public c.d.a.c.b_2 e;
    public EditText f;
    public LinearLayout g;
    /** Lightness slider, alpha slider, hex text and preview row: each off unless set. */
    public boolean h_3, i, j, k;
    /** How many initial colours the preview row shows at most. */
    public int l = 1;
    /** The initial colours; null entries are unused. */
    public Integer[] n = new Integer[5];

    public c_2(Context context) {
        a = new m.a_2(context);
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        c_4 = new e_2(context);
        b.addView(c_4, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        a.a_4.z = b;
    }

    /** The index of the last initial colour that is set, 0 when none is. */
    public Integer b(Integer[] colors) {
        int index = 0;
        for (int c = 0; c < colors.length; c++) {
            if (colors[c] != null) {
                index = c;
            }
        }
        return index;
    }

    /** The colour at the start index, white when none is set. */
    public int a(Integer[] colors) {
        Integer color = colors.length == 0 ? null : colors[b(colors)];
        return color == null ? -1 : color;
    }

    /** A dimension resource in pixels. */
    public static int a(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }
}
