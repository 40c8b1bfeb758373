/*
 * Moves between text-run cursor positions of the text as the given paint measures it. Each call
 * passes the full text length and the offset to RenderNodeApi, and returns that result unchanged.
 */
package app.text;

import android.text.TextPaint;

import graphics.RenderNodeApi;
import textbreak.TextBreakIterator;

/** Moves between cursor positions of the text as measured with the given paint. */
public final class GraphemeBreakIterator extends TextBreakIterator {
  public final CharSequence text;
  public final TextPaint paint;

  public GraphemeBreakIterator(TextPaint paint, CharSequence text) {
    this.text = text;
    this.paint = paint;
  }

  @Override public int preceding(int offset) {
    int length = text.length();
    return RenderNodeApi.previousTextRunCursor(paint, text, length, offset);
  }

  @Override public int following(int offset) {
    int length = text.length();
    return RenderNodeApi.nextTextRunCursor(paint, text, length, offset);
  }
}
