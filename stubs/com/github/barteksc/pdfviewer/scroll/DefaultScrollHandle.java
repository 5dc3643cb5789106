// Stand-in for the android-pdf-viewer type DefaultScrollHandle; the stand-in PDFView draws no handle.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
