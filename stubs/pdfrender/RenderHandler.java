// Stand-in for the PDF viewer's RenderingHandler: the view it renders for.
package pdfrender;

import com.github.barteksc.pdfviewer.PDFView;

public class RenderHandler {
    public PDFView pdfView;
}
