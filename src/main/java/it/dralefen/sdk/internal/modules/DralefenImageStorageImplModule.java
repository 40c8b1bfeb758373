/*
 * Supplies an in-memory LruCache of Bitmaps keyed by String, whose capacity is one eighth of the
 * maximum heap, with each entry weighed by its byte count.
 */
package it.dralefen.sdk.internal.modules;

import android.graphics.Bitmap;
import android.util.LruCache;

import it.dralefen.sdk.internal.DralefenProvide;

public class DralefenImageStorageImplModule extends BaseInjectionModule {

    @DralefenProvide
    public LruCache<String, Bitmap> providesLruCache() {
        return new LruCache<String, Bitmap>(computeCacheSize()) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return sizeOfBitmap(key, value);
            }

            protected int sizeOfBitmap(String key, Bitmap bitmap) {
                // Entries are measured in kilobytes to match the capacity unit; integer division
                // drops the remainder, so a 2,500-byte bitmap counts as 2.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * One eighth of the maximum heap, in kilobytes.
     */
    private int computeCacheSize() {
        final long maxMemory = Runtime.getRuntime().maxMemory() / 1024;
        // For example, a 256 MB heap gives 262,144 KB, so the capacity is 32,768 KB.
        return (int) (maxMemory / 8);
    }

}
