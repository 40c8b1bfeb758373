/*
 * Static one-line wrappers around platform graphics and text APIs: custom font fallbacks, font
 * family builders, RenderNode properties and text cursor movement. Callers reach them through
 * plain static calls.
 */
package graphics;

import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.text.TextPaint;

public abstract class RenderNodeApi {

    public static void addCustomFallback(Typeface.CustomFallbackBuilder builder, FontFamily family) {
        builder.addCustomFallback(family);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String familyName) {
        builder.setSystemFallback(familyName);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    /**
     * Both no-op methods return immediately without doing anything.
     */
    public static void noOpLayout() { }

    public static void noOpInvalidate() { }

    public static void setNodeClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static void setNodePosition(RenderNode node, int w, int h) {
        // Bounds always start at the origin, so w and h become the right and bottom edges; for
        // example, 100 and 50 give (0, 0, 100, 50).
        node.setPosition(0, 0, w, h);
    }

    public static void setNodeTranslationY(RenderNode node, float dy) {
        node.setTranslationY(dy);
    }

    public static void setNodeSpotShadowColor(RenderNode node, int argb) {
        node.setSpotShadowColor(argb);
    }

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static int nextTextRunCursor(TextPaint paint, CharSequence text, int contextEnd, int offset) {
        // The context runs from 0 to contextEnd and is treated as left-to-right. Option 0 is
        // Paint.CURSOR_AFTER, which gives the next valid cursor position after offset.
        return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }

    public static int previousTextRunCursor(TextPaint paint, CharSequence text, int contextEnd, int offset) {
        // The same call with option 2, Paint.CURSOR_BEFORE, gives the valid cursor position before
        // offset.
        return paint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }

    public static RenderNode createRenderNode() {
        // Each call creates a new node carrying a fixed debug name.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
