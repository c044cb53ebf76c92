// Stand-in for the colour picker library's flower renderer: draws one colour dot of the wheel.
package c.d.a.b;

import android.graphics.Canvas;
import android.graphics.Paint;

public class c_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Outer dots, of stronger colour, are drawn larger, like petals. */
    public void a(Canvas canvas, float x, float y, float radius, float saturation, int color) {
        paint.setColor(color);
        canvas.drawCircle(x, y, radius * (0.6f + 0.4f * saturation), paint);
    }
}
