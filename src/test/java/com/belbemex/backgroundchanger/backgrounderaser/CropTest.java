/*
 * Exercises the crop screen with three kinds of input: a gallery picture sent as galleryPic with
 * Galleryimg set to cropimg, a camera file path sent as camimg, and the back button. The crop
 * helper builds the activity and presses crop_btn at once. Results are then read from the intents
 * it starts and from temp_file* files in the app cache.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    /**
     * The crop screen's output files are looked for in this cache directory.
     */
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();

    private cropImg_belbemex crop(Intent intent) {
        cropImg_belbemex activity = Robolectric.buildActivity(cropImg_belbemex.class, intent).setup().get();
        activity.findViewById(R.id.crop_btn).performClick();
        return activity;
    }

    /**
     * Counts cache entries whose names start with temp_file, which is how the camera case's output
     * is found.
     */
    private String[] cropFiles() {
        return cache.list((dir, name) -> name.startsWith("temp_file"));
    }

    @Test
    public void galleryCropOpensMainWithTheSquareInsideTheFrame() throws Exception {
        String picked = TestPictures.gallery(TestPictures.solid(60, 40, Color.GREEN)).toString();
        // A 60×40 picture must crop to 40×40, the size of its shorter side. The crop screen must
        // stay open after it starts the main screen with the cropped file's path in filep.
        cropImg_belbemex activity = crop(new Intent().putExtra("Galleryimg", "cropimg").putExtra("galleryPic", picked));

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity_belbemex.class.getName(), main.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        Bitmap cropped = BitmapFactory.decodeFile(main.getStringExtra("filep"));
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        TestPictures.assertNear(Color.GREEN, cropped.getPixel(20, 20));
    }

    @Test
    public void cameraCropOnlyWritesTheFileAndNoPictureWritesNothing() throws Exception {
        File photo = TestPictures.write(TestPictures.solid(30, 30, Color.BLUE), cache, "photo.png", Bitmap.CompressFormat.PNG);
        // A camera crop starts no screen, but it must leave exactly one decodable temp_file in the
        // cache.
        cropImg_belbemex activity = crop(new Intent().putExtra("camimg", photo.getPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, cropFiles().length);
        assertNotNull(BitmapFactory.decodeFile(new File(cache, cropFiles()[0]).getPath()));

        // Cropping a path that does not exist must add no file, so the count stays at one.
        crop(new Intent().putExtra("camimg", new File(cache, "missing.png").getPath()));
        assertEquals(1, cropFiles().length);
    }

    @Test
    public void backOpensTheFrontScreen() {
        cropImg_belbemex activity = Robolectric.buildActivity(cropImg_belbemex.class,
                new Intent().putExtra("camimg", new File(cache, "none.png").getPath())).setup().get();
        activity.back(null);
        Intent front = shadowOf(activity).getNextStartedActivity();
        assertEquals(Front_Activity_belbemex.class.getName(), front.getComponent().getClassName());
        // The flag is tested with a mask because other flag bits may also be set.
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
