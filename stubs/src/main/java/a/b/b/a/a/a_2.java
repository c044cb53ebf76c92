// Stand-in for the colour picker library's helpers: the renderer of a wheel type and a colour's
// hex text.
package a.b.b.a.a;

import c.d.a.b.c_2;
import c.d.a.e_2;

public class a_2 {

    public static c_2 a(e_2.a_2 type) {
        switch (type) {
            case FLOWER:
            default:
                return new c_2();
        }
    }

    /** "#AARRGGBB" with alpha, else "#RRGGBB". */
    public static String a(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
