// Stand-in for the image crop library's ImageCropView: the picture lies under a square crop
// frame, the user drags it there, and getCroppedImage() gives the part inside the frame.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private final RectF frame = new RectF();
    private final Paint paint = new Paint();
    private int gridInnerMode;
    private int gridOuterMode;
    private float lastX, lastY;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    /** 1 draws grid lines inside the frame. */
    public void setGridInnerMode(int mode) {
        gridInnerMode = mode;
        invalidate();
    }

    /** 1 draws grid lines outside the frame. */
    public void setGridOuterMode(int mode) {
        gridOuterMode = mode;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Centres the frame in the view and scales the picture to cover it. */
    private void fit() {
        if (frame == null) {
            return; // called from ImageView's constructor
        }
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        frame.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        Drawable drawable = getDrawable();
        int w = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int h = drawable == null ? 0 : drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0 || side <= 0) {
            return;
        }
        float scale = Math.max(side / w, side / h);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - w * scale / 2, frame.centerY() - h * scale / 2);
        setImageMatrix(matrix);
    }

    /**
     * A one-finger drag is the only gesture here; the library's view also zooms the picture with a
     * pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(frame, paint);
        for (int third = 1; third < 3; third++) {
            float x = frame.left + frame.width() * third / 3;
            float y = frame.top + frame.height() * third / 3;
            if (gridInnerMode == 1) {
                canvas.drawLine(x, frame.top, x, frame.bottom, paint);
                canvas.drawLine(frame.left, y, frame.right, y, paint);
            }
            if (gridOuterMode == 1) {
                canvas.drawLine(x, 0, x, frame.top, paint);
                canvas.drawLine(x, frame.bottom, x, getHeight(), paint);
                canvas.drawLine(0, y, frame.left, y, paint);
                canvas.drawLine(frame.right, y, getWidth(), y, paint);
            }
        }
    }

    /** The part of the picture inside the frame; null without a picture or when none shows. */
    public Bitmap getCroppedImage() {
        Bitmap bitmap = getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) getDrawable()).getBitmap() : null;
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // From the drawable's size, which follows the screen density, to the bitmap's pixels.
        inverse.postScale(bitmap.getWidth() / (float) getDrawable().getIntrinsicWidth(),
                bitmap.getHeight() / (float) getDrawable().getIntrinsicHeight());
        RectF area = new RectF(frame);
        inverse.mapRect(area);
        Rect pixels = new Rect();
        area.round(pixels);
        if (!pixels.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, pixels.left, pixels.top, pixels.width(), pixels.height());
    }
}
