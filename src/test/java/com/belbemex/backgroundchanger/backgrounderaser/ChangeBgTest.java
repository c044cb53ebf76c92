/*
 * Drives the background-changing screen under Robolectric, opening it with intent extras that name
 * a cut-out sticker and, in some tests, a background. Each test then checks what its views show,
 * which screens it starts and what it hands them. Before each test a 40×20 red PNG is written into
 * the app cache, and its file Uri is kept as a string, so every test uses the same sticker. The
 * gallery test follows the background through the crop screen and reopens the editor with the
 * intent that crop starts.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChangeBgTest {
    /**
     * Expected colour of the bg5 built-in background; the strip test reads it at (0,0) and the
     * done test near (2,2).
     */
    private static final int BG5 = Color.rgb(57, 73, 171);
    private String sticker;

    @Before
    public void cutOut() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        sticker = Uri.fromFile(TestPictures.write(TestPictures.solid(40, 20, Color.RED), cache, "cut.png",
                Bitmap.CompressFormat.PNG)).toString();
    }

    /**
     * setup() carries the activity through create, start and resume, so views are laid out before
     * a test reads their sizes or renders their pixels.
     */
    private ChangeBg_belbemex open(Intent intent) {
        return Robolectric.buildActivity(ChangeBg_belbemex.class, intent).setup().get();
    }

    @Test
    public void stickerShowsOverTheBackgroundAndMovesWithAFinger() throws Exception {
        String background = TestPictures.gallery(TestPictures.solid(30, 30, Color.BLUE)).toString();
        ChangeBg_belbemex activity = open(new Intent().putExtra("imgUri", sticker).putExtra("filep", background));
        assertNotNull(activity.backgroundImage.getDrawable());

        View stickers = activity.stickerView;
        float x = stickers.getWidth() / 2f;
        float y = stickers.getHeight() / 2f;
        // Before any touch the sticker must cover the point 50 pixels above the view's centre.
        assertEquals(Color.RED, TestPictures.render(stickers).getPixel((int) x, (int) y - 50));

        // The down, move and up events drag 100 pixels straight down. Afterwards the point 50
        // above the old centre is fully transparent and the point 60 below it is red, so the
        // sticker itself moved and no copy stayed behind.
        TestPictures.touch(stickers, MotionEvent.ACTION_DOWN, x, y);
        TestPictures.touch(stickers, MotionEvent.ACTION_MOVE, x, y + 100);
        TestPictures.touch(stickers, MotionEvent.ACTION_UP, x, y + 100);
        Bitmap moved = TestPictures.render(stickers);
        assertEquals(0, Color.alpha(moved.getPixel((int) x, (int) y - 50)));
        assertEquals(Color.RED, moved.getPixel((int) x, (int) y + 60));
    }

    @Test
    public void stripSetsAndClearsBuiltInBackgrounds() {
        ChangeBg_belbemex activity = open(new Intent().putExtra("imgUri", sticker));
        // The strip of built-in backgrounds starts hidden, and fixbg shows it.
        assertEquals(View.GONE, activity.bgScrollView.getVisibility());
        activity.findViewById(R.id.fixbg).performClick();
        assertEquals(View.VISIBLE, activity.bgScrollView.getVisibility());

        activity.findViewById(R.id.bg5).performClick();
        assertEquals(BG5, ((BitmapDrawable) activity.backgroundImage.getBackground()).getBitmap().getPixel(0, 0));
        // bgnone removes the background drawable instead of painting a colour, so getBackground
        // returns null.
        activity.findViewById(R.id.bgnone).performClick();
        assertNull(activity.backgroundImage.getBackground());
    }

    @Test
    public void galleryBackgroundIsCroppedAndComesBackWithTheSameSticker() throws Exception {
        ChangeBg_belbemex activity = open(new Intent().putExtra("imgUri", sticker));
        activity.findViewById(R.id.fixbg).performClick();
        activity.findViewById(R.id.bggallery).performClick();
        // Choosing the gallery entry hides the strip again before the pick is started.
        assertEquals(View.GONE, activity.bgScrollView.getVisibility());

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The pick must use request code 1, and the test delivers its result to that same started
        // intent.
        assertEquals(1, pick.requestCode);
        Uri picked = TestPictures.gallery(TestPictures.solid(50, 50, Color.GREEN));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivity();
        // The extra Galleryimg=GalleryBgImg marks the picture as a background; CropTest sends
        // cropimg instead, and that run goes to the main screen.
        assertEquals("GalleryBgImg", crop.getStringExtra("Galleryimg"));

        cropImg_belbemex cropScreen = Robolectric.buildActivity(cropImg_belbemex.class, crop).setup().get();
        cropScreen.findViewById(R.id.crop_btn).performClick();
        // After cropping a background, the crop screen finishes and reopens the editor with the
        // original sticker Uri, so the cut-out is kept across the round trip.
        assertTrue(cropScreen.isFinishing());
        Intent back = shadowOf(cropScreen).getNextStartedActivity();
        assertEquals(sticker, back.getStringExtra("imgUri"));

        ChangeBg_belbemex again = open(back);
        // assertNear is used here instead of assertEquals: the reopened editor must show the
        // picked green close to exact at (10,10).
        TestPictures.assertNear(Color.GREEN,
                ((BitmapDrawable) again.backgroundImage.getDrawable()).getBitmap().getPixel(10, 10));
        View stickers = again.stickerView;
        assertEquals(Color.RED, TestPictures.render(stickers).getPixel(stickers.getWidth() / 2, stickers.getHeight() / 2));
    }

    @Test
    public void doneSavesTheComposedPictureForFilters() {
        ChangeBg_belbemex activity = open(new Intent().putExtra("imgUri", sticker));
        activity.findViewById(R.id.fixbg).performClick();
        activity.findViewById(R.id.bg5).performClick();
        activity.findViewById(R.id.doneBg).performClick();

        // Done saves the composed layout to a file and starts the filters screen with that file's
        // path in tempPath. The decoded file must hold bg5 near a corner and the red sticker at
        // its centre.
        Intent filters = shadowOf(activity).getNextStartedActivity();
        assertEquals(Filters_belbemex.class.getName(), filters.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(filters.getStringExtra("tempPath"));
        TestPictures.assertNear(BG5, saved.getPixel(2, 2));
        TestPictures.assertNear(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void back1OpensTheFrontScreen() {
        ChangeBg_belbemex activity = open(new Intent());
        // back1 is called directly with a null view, the way a layout click handler would be
        // called with its button.
        activity.back1(null);
        assertEquals(Front_Activity_belbemex.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
