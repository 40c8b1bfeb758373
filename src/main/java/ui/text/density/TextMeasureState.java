/*
 * Holds the inputs for measuring text (layout direction, style, font family resolver, density),
 * plus the style merged with the direction once at construction.
 */
package ui.text.density;

import textunit.FontFamilyResolver;
import textunit.LayoutDirection;
import ui.font.FontDensity;
import util.range.StyleMerger;
import util.range.TextStyle;

public final class TextMeasureState {
    /**
     * Static and mutable; nothing in this class assigns it.
     */
    public static TextMeasureState sharedInstance;
    public final LayoutDirection direction;
    public final FontFamilyResolver fontFamilyResolver;
    public final FontDensity density;
    public final TextStyle mergedStyle;
    public final TextStyle style;
    public float cachedWidth;
    public float cachedHeight;

    public TextMeasureState(LayoutDirection direction, TextStyle style, FontFamilyResolver fontFamilyResolver, FontDensity density) {
        this.direction = direction;
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
        this.density = density;
        this.mergedStyle = StyleMerger.merge(style, direction);
        // Both cached sizes start as NaN. Since every comparison with NaN is false, readers must
        // test them with Float.isNaN.
        this.cachedWidth = Float.NaN;
        this.cachedHeight = Float.NaN;
    }
}
