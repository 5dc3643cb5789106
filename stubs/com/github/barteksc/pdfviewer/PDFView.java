// Stand-in for the android-pdf-viewer type PDFView. It renders no page: load() reads the document's
// bytes, counts its pages and reports them and the current page through the app's listeners, and
// the view draws the page shown and the page count as text ("Page 1 of 3").
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public int e0;
    public Object F;
    public final PdfFile v = new PdfFile();
    public final CacheManager d = new CacheManager();
    private OnPageChangeListener onPageChangeListener;
    private int pageCount;
    private int currentPage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount > 0) {
            // Only a label such as "Page 1 of 3" is drawn here; the library draws the rendered
            // page images.
            canvas.drawText("Page " + (currentPage + 1) + " of " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, null);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator("stream", stream);
    }

    public void jumpTo(int page) {
        int target = Math.max(0, Math.min(page, pageCount - 1));
        if (pageCount > 0 && target != currentPage) {
            currentPage = target;
            invalidate();
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, pageCount);
            }
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public class Configurator {
        private final String name;
        private final InputStream stream;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private int defaultPage;

        private Configurator(String name, InputStream stream) {
            this.name = name;
            this.stream = stream;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadCompleteListener = listener;
            return this;
        }

        /**
         * Swipe, double-tap, scroll-handle and spacing settings are ignored here, while the
         * library applies them to the view.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /**
         * Reads the whole document on the calling thread and counts pages by matching page markers
         * in its bytes; the library decodes it in the background with Pdfium.
         */
        public void load() {
            String text;
            try (InputStream in = stream != null ? stream : getContext().getAssets().open(name)) {
                text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                // A read failure is only logged here; the library reports load errors through an
                // onError listener.
                Log.e(TAG, "load pdf error: " + name, e);
                return;
            }
            int pages = 0;
            for (Matcher m = PAGE.matcher(text); m.find(); ) {
                pages++;
            }
            Log.i(TAG, name + ": " + pages + " pages");
            pageCount = pages;
            v.c = pages;
            currentPage = -1;
            onPageChangeListener = pageChangeListener;
            if (loadCompleteListener != null) {
                loadCompleteListener.loadComplete(pages);
            }
            jumpTo(defaultPage);
        }
    }
}
