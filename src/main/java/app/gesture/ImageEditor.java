package app.gesture;

import android.widget.ImageView;

import app.gesture.rotate.RotateGestureDetector;

/**
 * Lets the user turn an ImageView's picture with two fingers. The view's touch events go to a
 * RotateGestureDetector, which turns matrixController's matrix.
 */
public class ImageEditor {

    /** Hands the detector back to the editor that made it. */
    public static class EditorRotationHost implements RotateGestureDetector.RotationHost {
        public final ImageEditor imageEditor;

        public EditorRotationHost(ImageEditor imageEditor) {
            this.imageEditor = imageEditor;
        }
    }

    public static class Settings {
        public boolean rotationEnabled = true;

        public boolean isRotationEnabled() {
            return rotationEnabled;
        }
    }

    /** An animation of the matrix counts as running from the moment it is queued. */
    public static class AnimationState {
        public boolean pending;

        public boolean isRunning() {
            return pending;
        }
    }

    public final ImageView view;
    public final Settings settings = new Settings();
    public final AnimationState animationState = new AnimationState();
    public final MatrixController matrixController;
    public final RotateGestureDetector rotateDetector;
    public float pivotX;
    public float pivotY;
    public boolean matrixChanged;
    public boolean rotateInProgress;
    public boolean rotationEnded;

    public ImageEditor(ImageView view) {
        this.view = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        matrixController = new MatrixController(view);
        rotateDetector = new RotateGestureDetector(view.getContext(), new EditorRotationHost(this));
        view.setOnTouchListener((v, event) -> rotateDetector.onTouchEvent(event));
    }

    /** Takes the rotation only while rotation is enabled in the settings. */
    public boolean beginRotation(RotateGestureDetector detector) {
        rotateInProgress = settings.isRotationEnabled();
        return rotateInProgress;
    }

    /** With no picture there is nothing to turn. */
    public boolean isBusy() {
        return view.getDrawable() == null;
    }
}
