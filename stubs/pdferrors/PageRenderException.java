// Stand-in for the PDF viewer's PageRenderingException: the page that could not be rendered.
package pdferrors;

public class PageRenderException extends Exception {
    public final int page;

    public PageRenderException(int page, Throwable cause) {
        super(cause);
        this.page = page;
    }
}
