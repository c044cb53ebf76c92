/*
 * Drives ImageEditor and the sticker classes under Robolectric and checks the geometry they
 * produce. fingers builds two-pointer events, and turn feeds a laid-out ImageView a full
 * two-finger gesture and returns the view's image matrix. That matrix is compared with one built
 * by Matrix.setRotate. The sticker tests map local points through a sticker matrix for hit tests
 * and read pixels back after drawing.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.gesture.ImageEditor;
import app.sticker.drawable.CircleSticker;
import app.sticker.drawable.DrawableSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeometryTest {

    /** Two fingers 100 px apart about (150, 100), their line at the given angle. */
    private static MotionEvent fingers(int action, double degrees) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int p = 0; p < 2; p++) {
            ids[p].id = p;
            // p = 0 gives the factor -1 and p = 1 gives +1, so the pointers sit 50 px on either
            // side of (150, 100); at 0 degrees they are at (100, 100) and (200, 100).
            at[p].x = (float) (150 + (p * 2 - 1) * 50 * Math.cos(Math.toRadians(degrees)));
            at[p].y = (float) (100 + (p * 2 - 1) * 50 * Math.sin(Math.toRadians(degrees)));
        }
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float[] turn(boolean rotationEnabled, int from) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // The bitmap matches the 300x200 layout below, so the view has a size and a drawable
        // before the editor is built on it.
        view.setImageBitmap(TestPictures.solid(300, 200, Color.GRAY));
        view.layout(0, 0, 300, 200);
        ImageEditor editor = new ImageEditor(view);
        editor.settings.rotationEnabled = rotationEnabled;
        // The first finger goes down at (100, 100), where pointer 0 of fingers lies when from is
        // 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Pointer index 1 is packed into the action bits, marking the second finger as the one
        // going down.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from));
        // Moves at from + 2, 6, 10, ..., 30: eight steps of 4 degrees each.
        for (int degrees = 2; degrees <= 30; degrees += 4) {
            view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, from + degrees));
        }
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from + 30));
        // The editor must report a finished rotation exactly when rotation was enabled.
        assertEquals(rotationEnabled, editor.rotationEnded);
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void twoFingersTurnTheImageAfterTheDeadZone() {
        // Rotation starts at the move to 6 degrees, so the matrix turns by the 24 degrees after it.
        // From 179, the move to 181 (-179) is 2 degrees on, still in the dead zone.
        Matrix expected = new Matrix();
        // The pivot is (150, 100), the midpoint between the two fingers.
        expected.setRotate(24, 150, 100);
        float[] values = new float[9];
        expected.getValues(values);
        assertArrayEquals(values, turn(true, 0), 1e-3f);
        assertArrayEquals(values, turn(true, 179), 1e-3f);
    }

    @Test
    public void rotationOffLeavesTheImageAlone() {
        float[] values = new float[9];
        new Matrix().getValues(values);
        // With rotation off, the matrix must stay the identity, to a tighter tolerance than the
        // turning test.
        assertArrayEquals(values, turn(false, 0), 1e-6f);
    }

    @Test
    public void stickerHitTestFollowsItsTurnedBoxAndDrawsWhereItIs() {
        Bitmap picture = TestPictures.solid(100, 50, Color.BLUE);
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), picture));
        sticker.matrix.setRotate(30);
        sticker.matrix.postTranslate(200, 200);
        // Pairs in the picture's own 100x50 space: the centre, a point 10 px below the bottom
        // edge, one just inside the far corner, and one 5 px above the top.
        float[] points = {50, 25, 50, 60, 98, 48, 99, -5};
        // After mapping, these are screen points, so the checks hold only if containsPoint tests
        // against the box turned by 30 degrees.
        sticker.matrix.mapPoints(points);
        assertTrue(sticker.containsPoint(points[0], points[1]));
        assertFalse(sticker.containsPoint(points[2], points[3]));
        assertTrue(sticker.containsPoint(points[4], points[5]));
        assertFalse(sticker.containsPoint(points[6], points[7]));

        Bitmap canvas = TestPictures.solid(300, 300, Color.TRANSPARENT);
        // setTranslate replaces the rotation, so the picture now covers (10, 10) to (110, 60).
        sticker.matrix.setTranslate(10, 10);
        sticker.draw(new Canvas(canvas));
        assertEquals(Color.BLUE, canvas.getPixel(15, 15));
        assertEquals(Color.TRANSPARENT, canvas.getPixel(5, 5));
    }

    @Test
    public void circleStickerDrawsItsCircleUnderItsPicture() {
        CircleSticker sticker = new CircleSticker(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                TestPictures.solid(20, 20, Color.BLUE)));
        // Circle centre and picture both sit at (30, 30), so the 20x20 picture covers (30, 30) to
        // (50, 50).
        sticker.centerX = 30;
        sticker.centerY = 30;
        sticker.matrix.setTranslate(30, 30);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        Bitmap canvas = TestPictures.solid(100, 100, Color.TRANSPARENT);
        sticker.drawCircleSticker(new Canvas(canvas), paint);
        // (20, 20) lies outside the picture yet must be green, so the circle reaches at least
        // about 14 px up and left of its centre.
        assertEquals(Color.GREEN, canvas.getPixel(20, 20));
        // Blue inside the picture shows that the picture is drawn over the circle.
        assertEquals(Color.BLUE, canvas.getPixel(35, 35));
        // (70, 30) is 40 px from the centre and must stay untouched.
        assertEquals(Color.TRANSPARENT, canvas.getPixel(70, 30));
    }
}
