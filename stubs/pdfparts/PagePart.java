// Stand-in for the PDF viewer's PagePart: a rendered piece of a page, or its thumbnail.
package pdfparts;

public class PagePart {
    public boolean thumbnail;
}
