package app.gesture;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Holds the editor's image matrix and keeps the ImageView in step with it.
 */
public class MatrixController {
    public final ImageView view;
    public final Matrix matrix;

    public MatrixController(ImageView view) {
        this.view = view;
        this.matrix = new Matrix(view.getImageMatrix());
    }

    /**
     * fromView first takes the matrix that the view now shows; toView then shows this matrix.
     */
    public void updateMatrix(boolean fromView, boolean toView) {
        if (fromView) {
            matrix.set(view.getImageMatrix());
        }
        if (toView) {
            view.setImageMatrix(matrix);
        }
    }
}
