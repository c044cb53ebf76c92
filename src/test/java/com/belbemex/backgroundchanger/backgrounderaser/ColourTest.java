/*
 * Checks the colour dialog of the background screen. The helper opens it through ChooseColor, runs
 * the main looper so the dialog shows, finds the c.d.a.e_2 view in its window and touches it. Ok
 * must store the colour in selectedColor, paint the background with it and preselect it the next
 * time the dialog opens. Cancel must keep the white default and leave no background.
 */
package com.belbemex.backgroundchanger.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ColourTest {
    private ChangeBg_belbemex activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ChangeBg_belbemex.class, new Intent()).setup().get();
    }

    /** Opens the picker and touches the red dot at the wheel's right edge. */
    private AlertDialog pickRed() {
        activity.ChooseColor(null);
        // Running pending main-looper tasks lets the dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        c.d.a.e_2 wheel = TestPictures.find(dialog.getWindow().getDecorView(), c.d.a.e_2.class);
        TestPictures.touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        TestPictures.touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        return dialog;
    }

    @Test
    public void okPaintsTheBackgroundWithTheTouchedColour() {
        pickRed().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The effects of the ok click are checked only after the main looper has run anything the
        // click queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, activity.selectedColor);
        assertEquals(Color.RED, ((ColorDrawable) activity.backgroundImage.getBackground()).getColor());

        // Opening the dialog a second time shows whether the stored colour is offered as the
        // current selection.
        activity.ChooseColor(null);
        c.d.a.e_2 wheel = TestPictures.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), c.d.a.e_2.class);
        assertEquals(Color.RED, wheel.getSelectedColor());
    }

    @Test
    public void cancelChangesNothing() {
        pickRed().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // White is the value selectedColor must hold when no colour has been confirmed.
        assertEquals(Color.WHITE, activity.selectedColor);
        assertNull(activity.backgroundImage.getBackground());
    }
}
