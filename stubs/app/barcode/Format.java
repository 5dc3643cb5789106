// Stand-in for ZXing's BarcodeFormat.
package app.barcode;

public enum Format {
    UPC_A,
    EAN_13
}
