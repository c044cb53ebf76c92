// Stand-in for the colour picker library's wheel view: rings of colour dots, hue round the wheel
// and saturation outwards, as many rings as its density. A touch selects the nearest dot.
package c.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends View {

    public enum a_2 { FLOWER }

    private final List<g_2> listeners = new ArrayList<>();
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private c.d.a.b.c_2 renderer = new c.d.a.b.c_2();
    private int density = 8;
    private int selectedColor = Color.WHITE;
    private Integer[] colors = new Integer[1];
    private int colorIndex;
    private c.d.a.c.c_2 lightnessSlider;
    private c.d.a.c.b_2 alphaSlider;
    private EditText colorEdit;
    private LinearLayout preview;

    public e_2(Context context) {
        super(context);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3);
    }

    public void setRenderer(c.d.a.b.c_2 renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void a(g_2 listener) {
        listeners.add(listener);
    }

    /** Opens on colors[index] when it is set. */
    public void a(Integer[] colors, int index) {
        this.colors = colors;
        this.colorIndex = index;
        if (index < colors.length && colors[index] != null) {
            select(colors[index]);
        }
    }

    public void setLightnessSlider(c.d.a.c.c_2 slider) {
        lightnessSlider = slider;
    }

    public void setAlphaSlider(c.d.a.c.b_2 slider) {
        alphaSlider = slider;
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
    }

    public void a(LinearLayout preview, Integer index) {
        this.preview = preview;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return colors;
    }

    private void select(int color) {
        selectedColor = color;
        if (colorIndex < colors.length) {
            colors[colorIndex] = color;
        }
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (colorEdit != null) colorEdit.setText(a.b.b.a.a.a_2.a(color, alphaSlider != null));
        if (preview != null && colorIndex < preview.getChildCount()) {
            ((ImageView) preview.getChildAt(colorIndex).findViewById(com.belbemex.backgroundchanger.backgrounderaser.R.id.image_preview))
                    .setImageDrawable(new ColorDrawable(color));
        }
        invalidate();
    }

    /** Each dot as {x, y, radius, saturation, colour}. */
    private List<double[]> dots() {
        List<double[]> dots = new ArrayList<>();
        float wheel = Math.min(getWidth(), getHeight()) / 2f;
        float dotRadius = wheel / (2 * density);
        for (int ring = 0; ring < density; ring++) {
            float saturation = ring / (float) (density - 1);
            float distance = saturation * (wheel - dotRadius);
            int count = Math.max(1, 6 * ring);
            for (int d = 0; d < count; d++) {
                double angle = 2 * Math.PI * d / count;
                int color = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), saturation, 1f});
                dots.add(new double[]{getWidth() / 2f + distance * Math.cos(angle),
                        getHeight() / 2f + distance * Math.sin(angle), dotRadius, saturation, color});
            }
        }
        return dots;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        outline.setColor(Color.BLACK);
        for (double[] dot : dots()) {
            renderer.a(canvas, (float) dot[0], (float) dot[1], (float) dot[2], (float) dot[3], (int) dot[4]);
            if ((int) dot[4] == selectedColor) {
                canvas.drawCircle((float) dot[0], (float) dot[1], (float) dot[2], outline);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double[] nearest = null;
        double best = Double.MAX_VALUE;
        for (double[] dot : dots()) {
            double distance = Math.hypot(dot[0] - event.getX(), dot[1] - event.getY());
            if (distance < best) {
                best = distance;
                nearest = dot;
            }
        }
        if (nearest != null) {
            select((int) nearest[4]);
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                for (g_2 listener : listeners) {
                    listener.a(selectedColor);
                }
            }
        }
        return true;
    }
}
