// Stand-in for ZXing's EAN13Writer, a barcode renderer: it gives a blank image of the requested size.
package app.ean;

import app.barcode.Format;
import app.matrix.Matrix;

import java.util.Map;

public class DelegateEncoder {
    public final int tag;

    public DelegateEncoder(int tag) {
        this.tag = tag;
    }

    public Matrix encode(String contents, Format format, int width, int height, Map<?, ?> hints) {
        // Draws no bars, whereas ZXing's EAN13Writer draws them.
        return new Matrix(width, height);
    }
}
