/*
 * Draws a circle of the given radius at centerX, centerY with the passed paint, then draws the
 * inherited drawable through the sticker matrix, as draw does.
 */
package app.sticker.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleSticker extends DrawableSticker {
    public float centerX;
    public float centerY;
    public float radius = 30f;

    public CircleSticker(Drawable drawable) {
        super(drawable);

    }
    public void drawCircleSticker(Canvas canvas, Paint paint) {
        canvas.drawCircle(centerX, centerY, radius , paint);

        // The circle uses plain canvas coordinates; only the drawable below gets the matrix.
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds);
        drawable.draw(canvas);
        canvas.restore();
    }

}
