/*
 * Provides the single process-wide typeface request cache that AndroidFontResolver uses for every
 * instance.
 */
package ui.font;

import androidx.compose.ui.text.font.AsyncTypefaceCache;

public abstract class FontCaches {
    public static final TypefaceRequestCache DEFAULT_CACHE = new TypefaceRequestCache();

    static {
        var dontCareRequestField = new AsyncTypefaceCache();
    }
}
