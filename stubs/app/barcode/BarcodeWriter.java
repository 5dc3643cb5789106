// Stand-in for ZXing's Writer: draws a barcode of a format into a matrix of the given size.
package app.barcode;

import app.matrix.Matrix;

import java.util.Map;

public interface BarcodeWriter {
    Matrix encode(String contents, Format format, int width, int height, Map<?, ?> hints);
}
