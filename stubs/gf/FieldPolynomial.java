// Stand-in for ZXing's GenericGFPoly: a polynomial over a Galois field, its coefficients from the highest power down,
// without leading zeros (zero itself is the single coefficient 0).
package gf;

import java.util.Arrays;

public final class FieldPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public FieldPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        // Always copies; ZXing keeps the given array when it has no leading zero.
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }

    // Adding and subtracting are the same in a field of characteristic 2: the coefficients are XORed.
    public FieldPolynomial addOrSubtract(FieldPolynomial other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] larger = coefficients.length >= other.coefficients.length ? coefficients : other.coefficients;
        int[] smaller = larger == coefficients ? other.coefficients : coefficients;
        int[] sum = larger.clone();
        int offset = larger.length - smaller.length;
        for (int i = 0; i < smaller.length; i++) {
            sum[offset + i] ^= smaller[i];
        }
        return new FieldPolynomial(field, sum);
    }
}
