/*
 * Checks the front screen. When it opens it asks for the camera and both storage permissions. Its
 * gallery button starts ACTION_PICK with request code 1, and an OK result opens the main screen
 * with the picked Uri under filep. Its camera button starts an image capture with request code
 * 1888, and the returned bitmap is written as a PNG in the cache and passed under filepp.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FrontTest {
    private Front_Activity_belbemex front;
    private ShadowActivity shadow;

    @Before
    public void open() {
        front = Robolectric.buildActivity(Front_Activity_belbemex.class).setup().get();
        shadow = shadowOf(front);
    }

    @Test
    public void openingAsksForCameraAndStorage() {
        // The three permissions must be requested together and in this order, since the arrays are
        // compared element by element.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void galleryPickOpensMainWithItsUri() {
        front.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);

        // The Uri is only compared as a string, so it does not need to point at a real image.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity_belbemex.class.getName(), main.getComponent().getClassName());
        assertEquals(picked.toString(), main.getStringExtra("filep"));
    }

    @Test
    public void cancelledPickOpensNothing() {
        front.findViewById(R.id.gallery).performClick();
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Clearing the started list leaves the null check to see only what the cancelled result
        // starts.
        shadow.clearNextStartedActivities();
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void cameraThumbnailIsSavedAsPngForMain() {
        front.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult shot = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals(1888, shot.requestCode);

        shadow.receiveResult(shot.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", TestPictures.solid(8, 6, Color.GREEN)));

        String path = shadow.getNextStartedActivity().getStringExtra("filepp");
        assertTrue(path.startsWith(front.getCacheDir().getPath()) && path.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(8, saved.getWidth());
        assertEquals(Color.GREEN, saved.getPixel(3, 3));
    }
}
