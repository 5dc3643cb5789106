// Stand-in for ZXing's BitMatrix: a barcode image of a width and height.
package app.matrix;

public class Matrix {
    public final int width;
    public final int height;

    public Matrix(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
