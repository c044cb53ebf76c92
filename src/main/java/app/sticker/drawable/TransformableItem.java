/*
 * Holds a transform matrix for an item of fixed width and height, and hit-tests points against the
 * transformed item. containsPoint maps the four corners through the matrix, turns them and the
 * point back by the item's rotation, and tests the point against the corners' axis-aligned box.
 * getMatrixValue refills the shared matrixValues buffer on every call.
 */
package app.sticker.drawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class TransformableItem {
    public boolean flipped;
    public Matrix matrix;
    public abstract int getWidth();

    public abstract int getHeight();

    public float[] matrixValues = new float[9];

    public boolean containsPoint(float x, float y) {
        Matrix rotationMatrix = new Matrix();

        // 映射点
        float[] mappedPoint = new float[2];

        float[] mappedBounds = new float[8];


        // rotate by the current angle of the item's matrix
        rotationMatrix.setRotate((float) (Math.atan2(getMatrixValue(this.matrix, Matrix.MSKEW_X)
                ,getMatrixValue(this.matrix, Matrix.MSCALE_X)) * (180 / Math.PI)));
        rotationMatrix.mapPoints(mappedBounds,getMappedCorners());

        rotationMatrix.mapPoints(mappedPoint, new float[]{x, y});

        // 创建边界框
        RectF boundingBox = new RectF(Float.POSITIVE_INFINITY,
                Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);

        for (int i = 1; i < mappedBounds.length; i += 2) {
            // Rounding to a tenth, e.g. 99.96 to 100.0, keeps float noise from shifting the box
            // edges.
            float px = Math.round( mappedBounds[i-1] * 10f) / 10f;
            float py = Math.round( mappedBounds[i] * 10f) / 10f;

            boundingBox.left = Math.min(px, boundingBox.left);
            boundingBox.top = Math.min(py, boundingBox.top);
            boundingBox.right = Math.max(px, boundingBox.right);
            boundingBox.bottom = Math.max(py, boundingBox.bottom);
        }

        boundingBox.sort();
        return boundingBox.contains(mappedPoint[0], mappedPoint[1]);
    }
    public float[] getMappedCorners() {
        float[] corners = new float[8];

        // Flipping swaps each left and right corner, so every pair keeps its slot but is mirrored
        // in x.
        float[] unmappedCorners = flipped ? new float[]{
                getWidth(),0f,
                0f,0f,
                getWidth(), getHeight(),
                0f, getHeight()}  : new float[]{
                0f,0f,
                getWidth(),0f,
                0f, getHeight(),
                getWidth(), getHeight()};

        matrix.mapPoints(corners, unmappedCorners);

        return corners;
    }
    public final float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }
    public abstract void draw(Canvas canvas);

    public PointF getCenter() {
        // Integer division: a width of 5 gives 2; the point is in unmapped item space, not screen
        // space.
        return new PointF(getWidth() / 2,getHeight() / 2);
    }

}
