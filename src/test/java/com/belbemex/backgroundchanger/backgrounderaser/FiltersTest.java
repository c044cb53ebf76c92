/*
 * Opens the filters screen with a composed picture passed as tempPath, then checks the previews,
 * the buttons that apply a filter, saving, and back. open() draws a 48×48 checkerboard of two
 * colours in 6-pixel squares and stores it as JPEG. The previews are then compared with that
 * source and with each other.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    /**
     * The eight preview views, in order. Each must show a picture unlike the source and unlike
     * every earlier preview.
     */
    private static final int[] PREVIEWS = {R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5, R.id.f6, R.id.f7, R.id.f8};

    private Filters_belbemex open() throws Exception {
        Bitmap picture = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                // An even (x/6 + y/6) gives the first colour and an odd one the second. For
                // example, (3,3) lies in square (0,0) and gets rgb(200,60,30), while (7,3) lies in
                // square (1,0) and gets rgb(20,90,220).
                picture.setPixel(x, y, (x / 6 + y / 6) % 2 == 0 ? Color.rgb(200, 60, 30) : Color.rgb(20, 90, 220));
            }
        }
        File file = TestPictures.write(picture, RuntimeEnvironment.getApplication().getCacheDir(), "composed.jpg",
                Bitmap.CompressFormat.JPEG);
        return Robolectric.buildActivity(Filters_belbemex.class, new Intent().putExtra("tempPath", file.getPath())).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void previewsDifferAndATapShowsThatFilter() throws Exception {
        Filters_belbemex activity = open();
        for (int a = 0; a < PREVIEWS.length; a++) {
            Bitmap preview = shown(activity.findViewById(PREVIEWS[a]));
            // sameAs compares size, config and every pixel, so two previews with identical output
            // fail here.
            assertFalse(preview.sameAs(activity.bitmap));
            for (int b = 0; b < a; b++) {
                assertFalse(preview.sameAs(shown(activity.findViewById(PREVIEWS[b]))));
            }
        }
        activity.findViewById(R.id.f4).performClick();
        // f4 must invert each channel to 255 minus the source channel. For example, a source pixel
        // of (200,60,30) would show as (55,195,225).
        int source = activity.bitmap.getPixel(3, 3);
        assertEquals(Color.rgb(255 - Color.red(source), 255 - Color.green(source), 255 - Color.blue(source)),
                shown(activity.imageView).getPixel(3, 3));
        activity.findViewById(R.id.none).performClick();
        // none shows the very bitmap object the screen loaded, checked by identity, not a copy of
        // it.
        assertSame(activity.bitmap, shown(activity.imageView));
    }

    @Test
    public void withoutAPictureNoPreviewsAreMade() {
        Filters_belbemex activity = Robolectric.buildActivity(Filters_belbemex.class, new Intent()).setup().get();
        // Without tempPath, the first preview is left with no drawable.
        assertNull(((ImageView) activity.findViewById(R.id.f1)).getDrawable());
    }

    @Test
    public void saveWritesTheShownPictureAndAsksForAScan() throws Exception {
        Filters_belbemex activity = open();
        activity.save(null);

        // Save must write exactly one file into a BackgroundRemover folder on external storage,
        // named digits followed by .jpg. It then shows a toast and broadcasts a media scan for
        // that file.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "BackgroundRemover").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.jpg"));
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast is taken because earlier ones may also be in the list.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void back2OpensTheFrontScreen() throws Exception {
        Filters_belbemex activity = open();
        activity.back2(null);
        assertEquals(Front_Activity_belbemex.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // back2 starts the front screen and also finishes the filters screen.
        assertTrue(activity.isFinishing());
    }
}
