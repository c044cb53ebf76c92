/*
 * Helpers for the tests: they build solid bitmaps, write them to files or into the MediaStore
 * gallery, render a view to a bitmap, send single-pointer touches, compare colours loosely and
 * find a view by type in a tree.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.RuntimeEnvironment;

/** Pictures, touches and look-ups shared by the tests. */
final class TestPictures {

    static Bitmap solid(int width, int height, int color) {
        // ARGB_8888 keeps the alpha channel, so a fill with Color.TRANSPARENT stays fully clear.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static File write(Bitmap bitmap, File dir, String name, Bitmap.CompressFormat format) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is ignored by PNG, which is lossless; JPEG stays lossy even at 100,
            // which is why assertNear exists.
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** Puts the picture in the device's gallery, as a camera app would. */
    static Uri gallery(Bitmap bitmap) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The picture's bytes are then written to the Uri of the inserted row.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** What the view draws, as a bitmap of its size. */
    static Bitmap render(View view) {
        // The view must already be laid out, because Bitmap.createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // After dispatch the event goes back to MotionEvent's pool, so no one may keep it.
        event.recycle();
    }

    /** JPEG keeps colours only roughly. */
    static void assertNear(int expected, int actual) {
        // Red, green and blue must each differ by at most 15, and alpha is not compared; for
        // example, 0xFF102030 passes against 0xFF1A2A3A, which differs by 10 in each channel.
        assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 16
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16);
    }

    /**
     * Searches depth first: the root is tested before its children, the children in order, and the
     * first match is returned; the result is null when nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) root).getChildCount(); c++) {
                T found = find(((ViewGroup) root).getChildAt(c), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TestPictures() {
    }
}
