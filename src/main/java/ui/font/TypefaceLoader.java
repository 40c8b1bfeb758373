package ui.font;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface loadFallbackTypeface(FontWeight fontWeight, int i);

    /**
     * In both methods, the int receives the font style from the request.
     */
    Typeface loadTypeface(BasketSessionContext basketSessionContext, FontWeight fontWeight, int i);
}
