/*
 * Pairs a v6.b_2 cue, built from the given text and layout values, with a separate int position.
 * When hasBackgroundColor is false, the background colour argument is replaced by black before the
 * cue is built.
 */
package app.subtitle.cea;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;

/** Holder for a cue together with its drawing {@code position}. */
public final class CueHolder {
  public static final aj.c_2 SORT_ORDER = new aj.c_2(29);

  public final v6.b_2 cue;
  /**
   * Taken from position2; kept apart from the float position that goes into the cue.
   */
  public final int position;

  public CueHolder(
      SpannableStringBuilder text,
      Layout.Alignment textAlignment,
      float line,
      int lineAnchor,
      float position,
      int positionAnchor,
      boolean hasBackgroundColor,
      int backgroundColor,
      int position2) {
    // Without a background the colour given is ignored, so the cue always gets black here.
    if (!hasBackgroundColor) {
      backgroundColor = Color.BLACK;
    }
    cue = new v6.b_2(
          text,
          textAlignment,
          null,
          null,
          line,
          0,
          lineAnchor,
          position,
          positionAnchor,
          Integer.MIN_VALUE,
          -3.4028235E38F,
          -3.4028235E38F,
          -3.4028235E38F,
          hasBackgroundColor,
          backgroundColor,
          Integer.MIN_VALUE,
          0.0F,
          0);
    this.position = position2;
  }
}
