// Stand-in for android-pdf-viewer's opened document: it holds the page count (c) that load() read.
package com.github.barteksc.pdfviewer;

public class PdfFile {
    public int c;
}
