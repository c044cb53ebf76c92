/*
 * Turns two-finger touch events into rotation of an image editor's matrix. When the second finger
 * lands, the angle baselines are set. Each later move measures the angle between the first two
 * pointers and starts rotating once that angle leaves a dead zone around the baseline, asking the
 * editor to accept through beginRotation. After that, each move posts the change since the
 * previous move around the fingers' midpoint. Down, up, cancel and a lift that leaves one finger
 * all go through stopRotation, which clears the editor's rotation flags; the host is always cast
 * to ImageEditor.EditorRotationHost.
 */
package app.gesture.rotate;

import android.content.Context;
import android.view.MotionEvent;

import app.gesture.ImageEditor;
import app.gesture.MatrixController;

public class RotateGestureDetector {
    public interface RotationHost {}
    private static final float DEAD_ANGLE_DEGREES = 5.0f;
    public final RotationHost host;
    public float lastAngle;
    public float initialAngle;
    public float currentAngle;
    public float focusX;
    public float focusY;
    public boolean rotating;
    /**
     * Holds what beginRotation returned; while a rotation runs with this false, move events are
     * ignored until the gesture is stopped.
     */
    public boolean hostAccepted;

    public RotateGestureDetector(Context context, RotationHost host) {
        this.host = host;
    }

    /**
     * Gives the angle in degrees, from -180 to 180, of the line from pointer 0 to pointer 1, so at
     * least two pointers are required; with pointer 1 straight below pointer 0 the result is 90,
     * since screen y grows downward.
     */
    public final float getAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            // Each of these ends any rotation.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;

            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && (!rotating || hostAccepted)) {
                    currentAngle = getAngle(event);

                    focusX = (event.getX(0) + event.getX(1)) * 0.5f;
                    focusY = (event.getY(0) + event.getY(1)) * 0.5f;

                    boolean wasRotating = rotating;
                    // Rotation starts only once the angle has left the dead zone, measured the short
                    // way round, so 179 to -179 is 2 degrees
                    if (!wasRotating && !(Math.abs(Math.IEEEremainder(initialAngle - currentAngle, 360)) < DEAD_ANGLE_DEGREES)) {
                        rotating = true;
                        hostAccepted = ((ImageEditor.EditorRotationHost) host).imageEditor.beginRotation(this);
                    }

                    boolean keepProcessing = true;
                    // The frame that starts rotation applies nothing and only sets lastAngle, so
                    // movement inside the dead zone is never applied to the matrix.
                    if (wasRotating) {
                        boolean consumed = false;
                        if (rotating && hostAccepted) {
                            ImageEditor editor = ((ImageEditor.EditorRotationHost) host).imageEditor;
                            if (editor.settings.isRotationEnabled() && !editor.isBusy()) {
                                if (!editor.animationState.isRunning()) {
                                    editor.pivotX = focusX;
                                    editor.pivotY = focusY;
                                    MatrixController controller = editor.matrixController;
                                    // Only the change since the last consumed move is applied:
                                    // with lastAngle 16 and currentAngle 20 the matrix turns 4
                                    // degrees about the midpoint.
                                    controller.matrix.postRotate(currentAngle - lastAngle, editor.pivotX, editor.pivotY);
                                    controller.updateMatrix(false, true);
                                    editor.matrixChanged = true;
                                }
                                // While an animation runs the move still counts as consumed, so
                                // lastAngle advances and that change is dropped.
                                consumed = true;
                            }
                        }
                        // When rotation is disabled or the editor is busy the move is not
                        // consumed, lastAngle stays put, and the skipped change is added to the
                        // next applied step.
                        keepProcessing = consumed;
                    }

                    if (keepProcessing) {
                        lastAngle = currentAngle;
                        return true;
                    }
                }
                return true;

            // The baselines are reset only when the second finger lands, not the third.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    currentAngle = getAngle(event);
                    lastAngle = currentAngle;
                    initialAngle = currentAngle;
                }
                return true;
            // The lifting finger is still counted, so 2 means one finger is left, and rotation
            // stops.
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() != 2) {
                    return true;
                }
                break;

            default:
                return true;
        }

        stopRotation();
        return true;
    }

    public final void stopRotation() {
        if (!rotating) {
            return;
        }
        rotating = false;
        if (hostAccepted) {
            ImageEditor editor = ((ImageEditor.EditorRotationHost) host).imageEditor;
            if (editor.rotateInProgress) {
                editor.animationState.pending = false;
            }
            editor.rotateInProgress = false;
            editor.rotationEnded = true;
            hostAccepted = false;
        }
    }
}
