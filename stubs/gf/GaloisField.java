// Stand-in for ZXing's GenericGF: the finite field GF(size) made from a primitive polynomial, with its power (exp) and
// logarithm tables, the first power used by generator polynomials (generatorBase) and the zero polynomial.
package gf;

public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;
    public final FieldPolynomial zero;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int power = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = power;
            power <<= 1;
            if (power >= size) {
                power = (power ^ primitive) & (size - 1);
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new FieldPolynomial(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
