// Stand-in for android-pdf-viewer's cache of rendered page parts, with the members the library
// internals use: thumbnails kept apart, other parts queued under a lock, the oldest dropped for space.
package com.github.barteksc.pdfviewer;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import pdfparts.PagePart;

public class CacheManager {
    private static final int CACHE_SIZE = 120;
    public final Object d = new Object();
    /**
     * Every part ties here, so polling need not drop the oldest part.
     */
    public final PriorityQueue<Object> b = new PriorityQueue<>(CACHE_SIZE, (first, second) -> 0);
    public final List<PagePart> thumbnails = new ArrayList<>();

    public void b(PagePart part) {
        thumbnails.add(part);
    }

    public void d() {
        while (b.size() >= CACHE_SIZE) {
            b.poll();
        }
    }
}
