// Stand-in for the colour picker library's alpha slider: shows the colour from clear to opaque.
package c.d.a.c;

import android.content.Context;

public class b_2 extends c_2 {

    public b_2(Context context) {
        super(context);
    }

    @Override
    protected int[] gradient() {
        return new int[]{color & 0x00FFFFFF, color | 0xFF000000};
    }
}
