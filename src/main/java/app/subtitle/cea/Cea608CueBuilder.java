/*
 * Collects one caption row's text (at most 32 characters) with its style runs, plus rows already
 * finished, and builds a positioned v6.b_2 cue from them. append and backspace edit the text, and
 * backspace also moves back style runs that begin at the removed end. build joins the finished
 * lines and the styled text, then works out the horizontal position from indent, tabOffset and
 * total length, and the vertical line from row, mode and rowLimit. buildSpannedText turns the run
 * list into underline, italic and foreground-colour spans.
 */
package app.subtitle.cea;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

/** Collects styled caption text and completed lines and turns them into a cue. */
public final class Cea608CueBuilder {

  /**
   * Runs are read in list order, and each run ends where the next one starts, or at the end of the
   * text for the last run.
   */
  public final ArrayList<CueStyleRun> styleRuns;
  /**
   * Finished rows, placed before the current text in the cue, each followed by a newline.
   */
  public final ArrayList<CharSequence> lines;
  public final StringBuilder text;

  /**
   * Mode 2 allows centre and end anchoring in build, and mode 1 changes how rows 7 and below map
   * to a line.
   */
  public int mode;
  /**
   * Rows above 7 are measured from the bottom in build; the initial 15 gives line -2.
   */
  public int row;
  public int indent;
  public int tabOffset;
  public int rowLimit;

  public Cea608CueBuilder(int mode, int rowLimit) {
    styleRuns = new ArrayList<>();
    lines = new ArrayList<>();
    text = new StringBuilder();
    this.mode = mode;
    styleRuns.clear();
    lines.clear();
    text.setLength(0);
    row = 15;
    indent = 0;
    tabOffset = 0;
    this.rowLimit = rowLimit;
  }

  public void append(char character) {
    // Characters beyond 32 are dropped without notice; 32 is also the row width that build uses
    // for padding.
    if (text.length() < 32) {
      text.append(character);
    }
  }

  public void backspace() {
    int textLength = text.length();
    if (textLength > 0) {
      text.delete(textLength - 1, textLength);
      // Runs that started at the old end would now point past the text, so each is pulled back by
      // one; e.g. with old length 5 and runs at 2, 5, 5, the last two move to 4 and the loop stops
      // at the run at 2.
      for (int i = this.styleRuns.size() - 1; i >= 0; i--) {
        CueStyleRun cueStyleRun = this.styleRuns.get(i);
        if (cueStyleRun.start == textLength) {
          cueStyleRun.start--;
        } else {
          break;
        }
      }
    }
  }

  /** Builds the cue; {@code Integer.MIN_VALUE} lets the anchor be derived from the padding. */
  public v6.b_2 build(int forcedPositionAnchor) {
    SpannableStringBuilder multiRowCueBuilder = new SpannableStringBuilder();

    // Every finished line is followed by a newline, so the current text always starts on a fresh
    // line.
    for (int i = 0; i < this.lines.size(); i++) {
      multiRowCueBuilder.append(this.lines.get(i));
      multiRowCueBuilder.append('\n');
    }
    multiRowCueBuilder.append(buildSpannedText());

    // With no lines and no text there is no cue, so callers must handle null.
    if (multiRowCueBuilder.length() == 0) {
      return null;
    }

    int startPadding = this.indent + this.tabOffset;
    // The length counts all lines and newlines, not only the last row; e.g. indent 4, tabOffset 0
    // and 10 characters give startPadding 4, endPadding 18 and delta -14.
    int endPadding = 32 - startPadding - multiRowCueBuilder.length();
    int startEndPaddingDelta = startPadding - endPadding;
    int positionAnchor;

    if (forcedPositionAnchor == Integer.MIN_VALUE) {
      // In mode 2, paddings within 2 of each other, or text wider than the row, give anchor 1
      // (centre); e.g. startPadding 10, endPadding 10 gives delta 0, so the position is 0.5.
      if (this.mode == 2
          && (Math.abs(startEndPaddingDelta) < 3 || endPadding < 0)) {
        positionAnchor = 1;
      } else if (this.mode == 2 && startEndPaddingDelta > 0) {
        positionAnchor = 2;
      } else {
        positionAnchor = 0;
      }
    } else {
      positionAnchor = forcedPositionAnchor;
    }

    float position;
    switch (positionAnchor) {
      case 1:
        position = 0.5f;
        break;
      case 2:
        // Maps the end column into 0.1..0.9 of the width; e.g. endPadding 5 gives 27/32*0.8+0.1 =
        // 0.775.
        position = (32 - endPadding) / 32.0f * 0.8f + 0.1f;
        break;
      default:
        // Maps the start column into 0.1..0.9; e.g. startPadding 4 gives 4/32*0.8+0.1 = 0.2.
        position = startPadding / 32.0f * 0.8f + 0.1f;
        break;
    }
    int line;
    // Row 15 gives -2 and row 8 gives -9; in mode 1, row 5 with rowLimit 3 gives 5-2 = 3;
    // otherwise rows 7 and below are used as they are.
    if (this.row > 7) {
      line = this.row - 17;
    } else if (this.mode == 1) {
      line = this.row - (this.rowLimit - 1);
    } else {
      line = this.row;
    }

    return new v6.b_2(multiRowCueBuilder, Layout.Alignment.ALIGN_NORMAL, null, null,
        line, 1, Integer.MIN_VALUE, position, positionAnchor, Integer.MIN_VALUE,
        -3.4028235E38F, -3.4028235E38F, -3.4028235E38F, false, Color.BLACK, Integer.MIN_VALUE,
        0.0f, 0);
  }

  public SpannableString buildSpannedText() {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

    int length = spannableStringBuilder.length();
    int underlineStartPosition = -1;
    int italicStartPosition = -1;
    // -1 means no colour is known yet, so no colour span is open.
    int currentForegroundColor = -1;
    int nextForegroundColor = -1;
    int count = 0;
    int foregroundColorStartPosition = 0;
    boolean isItalic = false;

    while (count < this.styleRuns.size()) {
      CueStyleRun cueStyleRun = this.styleRuns.get(count);
      boolean underlineApplies = cueStyleRun.underlined;

      int style = cueStyleRun.style;
      // 8 leaves color and italics unchanged, 7 switches italics on and keeps the color
      if (style != 8) {
        isItalic = style == 7;
        if (style != 7) {
          // Styles other than 7 and 8 choose a colour from CaptionColors.FG_COLORS by their index.
          nextForegroundColor = CaptionColors.FG_COLORS[style];
        }
      }

      int styleStartPosition = cueStyleRun.start;
      count++;
      int nextStyleStartPosition =
          count < this.styleRuns.size() ? this.styleRuns.get(count).start : length;
      // An empty run is skipped only after it has set isItalic and nextForegroundColor, so its
      // italics and colour carry into the next non-empty run; its underline flag does not carry.
      if (styleStartPosition == nextStyleStartPosition) {
        continue;
      }

      // An underline span opens at the first underlined run and closes where the first later run
      // without underline starts.
      if (underlineStartPosition != -1 && !underlineApplies) {
        spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStartPosition,
            styleStartPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        underlineStartPosition = -1;
      } else if (underlineStartPosition == -1 && underlineApplies) {
        underlineStartPosition = styleStartPosition;
      }

      if (italicStartPosition != -1 && !isItalic) {
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), italicStartPosition,
            styleStartPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        italicStartPosition = -1;
      } else if (italicStartPosition == -1 && isItalic) {
        italicStartPosition = styleStartPosition;
      }

      // A colour span is closed only when the colour changes, so neighbouring runs of one colour
      // share a single span.
      if (nextForegroundColor != currentForegroundColor) {
        if (currentForegroundColor != -1) {
          spannableStringBuilder.setSpan(
              new ForegroundColorSpan(currentForegroundColor),
              foregroundColorStartPosition,
              styleStartPosition,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        currentForegroundColor = nextForegroundColor;
        foregroundColorStartPosition = styleStartPosition;
      }
    }

    // Spans still open after the last run extend to the end of the text, unless they would be
    // empty.
    if (underlineStartPosition != -1 && underlineStartPosition != length) {
      spannableStringBuilder.setSpan(
          new UnderlineSpan(), underlineStartPosition, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (italicStartPosition != -1 && italicStartPosition != length) {
      spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), italicStartPosition, length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    if (foregroundColorStartPosition != length && currentForegroundColor != -1) {
      spannableStringBuilder.setSpan(new ForegroundColorSpan(currentForegroundColor),
          foregroundColorStartPosition, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return new SpannableString(spannableStringBuilder);
  }

  /**
   * True only when there are no runs, no finished lines and no text.
   */
  public boolean isEmpty() {
    return styleRuns.isEmpty() && lines.isEmpty() && text.length() == 0;
  }
}
