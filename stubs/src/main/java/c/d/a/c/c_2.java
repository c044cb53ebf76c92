// Stand-in for the colour picker library's lightness slider: shows the colour from black to white.
package c.d.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

public class c_2 extends View {
    protected final Paint paint = new Paint();
    protected int color = Color.WHITE;

    public c_2(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    protected int[] gradient() {
        return new int[]{Color.BLACK, color, Color.WHITE};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, gradient(), null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
