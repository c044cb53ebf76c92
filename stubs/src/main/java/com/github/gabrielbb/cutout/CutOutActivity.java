// Stand-in for the cut-out library's screen: the user erases the background with a finger, and
// Done returns the picture as a PNG with transparent pixels. Back cancels.
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CutOutActivity extends Activity {
    public static final int CUTOUT_ACTIVITY_ERROR_CODE = 3680;
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra("CUTOUT_EXTRA_SOURCE");
        try (InputStream in = source.getScheme() == null
                ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source)) {
            Bitmap decoded = BitmapFactory.decodeStream(in);
            if (decoded == null) {
                throw new IOException("Not a picture: " + source);
            }
            picture = decoded.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception e) {
            fail(e);
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.DKGRAY);
        layout.addView(new EraseView(this, picture, getIntent().getIntExtra("CUTOUT_EXTRA_BORDER_COLOR", Color.WHITE)),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(view -> done());
        layout.addView(done);
        setContentView(layout);
    }

    private void done() {
        try {
            File file = File.createTempFile("cutout", ".png", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("CUTOUT_EXTRA_RESULT", Uri.fromFile(file)));
            finish();
        } catch (IOException e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(CUTOUT_ACTIVITY_ERROR_CODE, new Intent().putExtra("CUTOUT_EXTRA_RESULT", e));
        finish();
    }

    /** Shows the picture fitted in the view, framed in the border colour; strokes erase it. */
    static class EraseView extends View {
        private final Bitmap picture;
        private final Canvas pictureCanvas;
        private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint border = new Paint();
        private float lastX, lastY;

        EraseView(Context context, Bitmap picture, int borderColor) {
            super(context);
            this.picture = picture;
            pictureCanvas = new Canvas(picture);
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            eraser.setStyle(Paint.Style.STROKE);
            eraser.setStrokeCap(Paint.Cap.ROUND);
            eraser.setStrokeWidth(Math.max(4, Math.min(picture.getWidth(), picture.getHeight()) / 10f));
            border.setColor(borderColor);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(3);
        }

        private Matrix fit() {
            Matrix matrix = new Matrix();
            matrix.setRectToRect(new RectF(0, 0, picture.getWidth(), picture.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            return matrix;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Matrix matrix = fit();
            canvas.drawBitmap(picture, matrix, null);
            RectF bounds = new RectF(0, 0, picture.getWidth(), picture.getHeight());
            matrix.mapRect(bounds);
            canvas.drawRect(bounds, border);
        }

        /**
         * Strokes here only clear pixels along the finger's path; the library's screen also offers
         * an automatic magic-wand mode, undo and zoom, none of which this stub has.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Matrix inverse = new Matrix();
            fit().invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = point[0];
                lastY = point[1];
            }
            pictureCanvas.drawLine(lastX, lastY, point[0], point[1], eraser);
            lastX = point[0];
            lastY = point[1];
            invalidate();
            return true;
        }
    }
}
