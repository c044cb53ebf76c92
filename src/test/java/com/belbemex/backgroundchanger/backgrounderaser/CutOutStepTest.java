/*
 * Follows a picture through the cut-out step. The main screen, opened with a camera path under
 * filepp or a gallery Uri under filep, starts CutOutActivity for a result with the source Uri in
 * CUTOUT_EXTRA_SOURCE. An OK result with CUTOUT_EXTRA_RESULT must open the background screen with
 * that Uri as imgUri. Other results start nothing, and reEdit starts the cut-out again from the
 * same source. CutOutActivity is also driven directly, with a stroke across its editor, to check
 * the PNG it returns.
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
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.gabrielbb.cutout.CutOutActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CutOutStepTest {
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();

    /**
     * Builds the main screen with a single extra, which it must read as the picture to cut out as
     * soon as it starts.
     */
    private MainActivity_belbemex main(String key, String picture) {
        return Robolectric.buildActivity(MainActivity_belbemex.class, new Intent().putExtra(key, picture)).setup().get();
    }

    @Test
    public void cameraPictureGoesToCutOutAndItsResultToChangeBg() throws Exception {
        File picture = TestPictures.write(TestPictures.solid(20, 20, Color.RED), cache, "cam.png", Bitmap.CompressFormat.PNG);
        // filepp carries a plain file path, and the cut-out source is expected as the file Uri of
        // that path.
        MainActivity_belbemex main = main("filepp", picture.getPath());
        assertNotNull(main.imageView.getDrawable());

        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.IntentForResult cutOut = shadow.getNextStartedActivityForResult();
        assertEquals(CutOutActivity.class.getName(), cutOut.intent.getComponent().getClassName());
        // The cut-out must be started with request code 368, and reEdit is expected to use the
        // same code.
        assertEquals(368, cutOut.requestCode);
        assertEquals(Uri.fromFile(picture), cutOut.intent.getParcelableExtra("CUTOUT_EXTRA_SOURCE"));

        // Only the Uri is passed on, so the test compares it with imgUri as a string.
        Uri result = Uri.fromFile(new File(cache, "cut.png"));
        shadow.receiveResult(cutOut.intent, Activity.RESULT_OK, new Intent().putExtra("CUTOUT_EXTRA_RESULT", result));
        Intent changeBg = shadow.getNextStartedActivity();
        assertEquals(ChangeBg_belbemex.class.getName(), changeBg.getComponent().getClassName());
        assertEquals(result.toString(), changeBg.getStringExtra("imgUri"));
    }

    @Test
    public void cancelAndErrorStayPutAndReEditOpensTheOriginal() throws Exception {
        String picked = TestPictures.gallery(TestPictures.solid(10, 10, Color.RED)).toString();
        MainActivity_belbemex main = main("filep", picked);
        ShadowActivity shadow = shadowOf(main);
        Intent cutOut = shadow.getNextStartedActivityForResult().intent;
        // Clearing the started list means the null check below sees only what the two results
        // start.
        shadow.clearNextStartedActivities();

        shadow.receiveResult(cutOut, Activity.RESULT_CANCELED, null);
        // A result code of 3680 with an exception in the result extra must start nothing, as a
        // cancel does.
        shadow.receiveResult(cutOut, 3680, new Intent().putExtra("CUTOUT_EXTRA_RESULT", new IllegalStateException("x")));
        assertNull(shadow.getNextStartedActivity());

        main.reEdit(null);
        ShadowActivity.IntentForResult again = shadow.getNextStartedActivityForResult();
        assertEquals(368, again.requestCode);
        assertEquals(Uri.parse(picked), again.intent.getParcelableExtra("CUTOUT_EXTRA_SOURCE"));
    }

    @Test
    public void strokeErasesToTransparentAndDoneReturnsPng() throws Exception {
        File picture = TestPictures.write(TestPictures.solid(40, 40, Color.BLUE), cache, "src.png", Bitmap.CompressFormat.PNG);
        CutOutActivity cutOut = Robolectric.buildActivity(CutOutActivity.class,
                new Intent().putExtra("CUTOUT_EXTRA_SOURCE", Uri.fromFile(picture))).setup().get();
        // The test reaches into the content root's first child: its child 0 is the view that takes
        // the stroke, and child 1 is the button that finishes.
        ViewGroup layout = (ViewGroup) ((ViewGroup) cutOut.findViewById(android.R.id.content)).getChildAt(0);
        View editor = layout.getChildAt(0);
        // The stroke runs across the full width along the vertical middle. Row 20 of the 40×40
        // picture must come out transparent at both its centre and its left edge, while rows 2 and
        // 37 stay blue.
        float middle = editor.getHeight() / 2f;
        TestPictures.touch(editor, MotionEvent.ACTION_DOWN, 0, middle);
        TestPictures.touch(editor, MotionEvent.ACTION_MOVE, editor.getWidth(), middle);
        TestPictures.touch(editor, MotionEvent.ACTION_UP, editor.getWidth(), middle);
        layout.getChildAt(1).performClick();

        ShadowActivity shadow = shadowOf(cutOut);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(cutOut.isFinishing());
        Uri result = shadow.getResultIntent().getParcelableExtra("CUTOUT_EXTRA_RESULT");
        Bitmap cut = BitmapFactory.decodeFile(result.getPath());
        assertEquals(0, Color.alpha(cut.getPixel(20, 20)));
        assertEquals(0, Color.alpha(cut.getPixel(0, 20)));
        assertEquals(Color.BLUE, cut.getPixel(20, 2));
        assertEquals(Color.BLUE, cut.getPixel(20, 37));
    }
}
