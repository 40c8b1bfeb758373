/*
 * Loads a platform Typeface for a weight and style, either the fallback face or one for a generic
 * font family.
 */
package ui.font;

import android.graphics.Typeface;

import androidx.compose.ui.text.font.GenericFontFamily;

public interface TypefaceLoader {
    Typeface loadFallbackTypeface(FontWeight fontWeight, int i);

    Typeface loadTypeface(GenericFontFamily basketSessionContext, FontWeight fontWeight, int i);
}
