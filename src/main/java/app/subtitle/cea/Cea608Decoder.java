/*
 * Keeps a current caption line as a SpannableStringBuilder and a list of finished lines, trimmed
 * after each newline to fewer than both rowLimit and 15. appendChar adds characters, and a newline
 * closes any open italic, underline, foreground and background spans at the end of the line,
 * stores the line, and reopens those styles at index 0 of the next one. updateStyles and
 * updateColors close spans when a style turns off or a colour changes, and they record where new
 * spans start. The static tables hold per-style values, and the colours are built with argbColor.
 */
package app.subtitle.cea;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

/** Collects styled caption text line by line, keeping at most {@code rowLimit} finished lines. */
public final class Cea608Decoder {

  /**
   * Traces to Color.argb(255, 255, 255, 255): opaque white, the foreground that updateColors
   * treats as no colour span.
   */
  public static final int DEFAULT_FG = argbColor(2, 2, 2, 0);
  /**
   * Traces to Color.argb(255, 0, 0, 0): opaque black, which updateColors treats as no background.
   */
  public static final int SOLID_BLACK = argbColor(0, 0, 0, 0);

  /**
   * The tables that follow have seven entries each and are read by the same style index.
   */
  public static final int[] ITALICS_TABLE = {0, 0, 0, 0, 0, 2, 0};
  public static final int[] UNDERLINE_TABLE = {0, 0, 0, 0, 0, 0, 2};
  public static final int[] FG_OPACITY_TABLE = {3, 3, 3, 3, 3, 3, 1};
  public static final boolean[] STYLE_FLAGS = {false, false, false, true, true, true, false};
  public static final int[] FG_COLORS;
  public static final int[] BG_TYPES = {0, 1, 2, 3, 4, 3, 4};
  public static final int[] BG_OPACITY_TABLE = {0, 0, 0, 0, 0, 3, 3};
  public static final int[] BG_COLORS;

  static {
    // Opacity 3 gives alpha 0, a fully transparent black.
    int transparent = argbColor(0, 0, 0, 3);
    FG_COLORS = new int[] {
            SOLID_BLACK,
            transparent,
            SOLID_BLACK,
            SOLID_BLACK,
            transparent,
            SOLID_BLACK,
            SOLID_BLACK
    };
    BG_COLORS = new int[] {
            SOLID_BLACK,
            SOLID_BLACK,
            SOLID_BLACK,
            SOLID_BLACK,
            SOLID_BLACK,
            transparent,
            transparent
    };
  }

  public Cea608Decoder() {
    super();
    // Instance field initializers run before this body, so the collections already exist when
    // reset clears them.
    reset();
  }

  public int backgroundColor;
  public int backgroundColor2;
  public int col;
  /**
   * Mirrors completedCues.size() after each newline.
   */
  public int cueCount;
  public int currentChar;

  public int foregroundColor;
  public boolean hasCaptionData;
  public boolean hasDisplayed;
  public boolean isFlashing;
  public int mode;
  public final SpannableStringBuilder currentLine = new SpannableStringBuilder();
  public final ArrayList<SpannableString> completedCues = new ArrayList<>();
  public int rowLimit;
  public int row;
  /**
   * -1 means no foreground span is open; otherwise this is its start index in currentLine, and the
   * other *Start fields work the same way.
   */
  public int colorStart;
  public int backgroundColorStart;
  public int indentCount;
  public int cursorIncrement;

  public int italicStart;
  public int underlineStart;
  public int tabOffset;

  public void reset() {
    completedCues.clear();
    currentLine.clear();
    italicStart = -1;
    underlineStart = -1;
    colorStart = -1;
    backgroundColorStart = -1;
    cueCount = 0;
    hasCaptionData = false;
    hasDisplayed = false;
    mode = 4;
    isFlashing = false;
    row = 0;
    col = 0;
    indentCount = 0;
    rowLimit = 15;
    tabOffset = 0;
    cursorIncrement = 0;
    currentChar = 0;
    // Both background fields start as SOLID_BLACK, which updateColors treats as no background
    // span.
    backgroundColor2 = backgroundColor = SOLID_BLACK;
    foregroundColor = DEFAULT_FG;
  }

  public static int argbColor(int red, int green, int blue, int opacity) {
    w6.a.g(red, 4);
    w6.a.g(green, 4);
    w6.a.g(blue, 4);
    w6.a.g(opacity, 4);

    int alpha;
    // Opacity 0 or 1 is opaque, 2 is half (127), 3 is transparent, and any other value falls back
    // to opaque.
    switch (opacity) {
      case 0:
      case 1:
        alpha = 255;
        break;
      case 2:
        alpha = 127;
        break;
      case 3:
        alpha = 0;
        break;
      default:
        alpha = 255;
        break;
    }

    // Each channel is only on or off: values above 1 give 255 and the rest give 0; e.g.
    // argbColor(2, 0, 0, 2) gives argb(127, 255, 0, 0).
    return Color.argb(alpha, red > 1 ? 255 : 0, green > 1 ? 255 : 0, blue > 1 ? 255 : 0);
  }

  public void appendChar(char character) {
    if (character == '\n') {
      // The line is built with its open spans closed at its end before the buffer is cleared.
      SpannableString line = buildLine();
      completedCues.add(line);

      currentLine.clear();

      // Open styles continue onto the next line from its first character.
      if (italicStart != -1) {
        italicStart = 0;
      }

      if (underlineStart != -1) {
        underlineStart = 0;
      }

      if (colorStart != -1) {
        colorStart = 0;
      }

      if (backgroundColorStart != -1) {
        backgroundColorStart = 0;
      }

      // Removes the oldest lines until fewer than both rowLimit and 15 remain; e.g. with rowLimit
      // 4, adding a fourth line leaves three.
      while (completedCues.size() >= rowLimit || completedCues.size() >= 15) {
        completedCues.remove(0);
      }
      cueCount = completedCues.size();
    } else {
      currentLine.append(character);
    }
  }

  public SpannableString buildLine() {
    // Spans already closed by updateStyles and updateColors are copied with the text, and only the
    // still-open ones are added below.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(currentLine);

    int length = spannableStringBuilder.length();
    // An empty line gets no spans.
    if (length > 0) {
      if (italicStart != -1) {
        spannableStringBuilder.setSpan(
            new StyleSpan(Typeface.ITALIC), italicStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (underlineStart != -1) {
        spannableStringBuilder.setSpan(
            new UnderlineSpan(), underlineStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (colorStart != -1) {
        spannableStringBuilder.setSpan(
            new ForegroundColorSpan(foregroundColor), colorStart, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      // The background span uses backgroundColor2; backgroundColor is not read here.
      if (backgroundColorStart != -1) {
        spannableStringBuilder.setSpan(
            new BackgroundColorSpan(backgroundColor2), backgroundColorStart, length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }

    return new SpannableString(spannableStringBuilder);
  }

  public void updateStyles(boolean isItalicToggled, boolean isUnderlineToggled) {
    // For each style, it closes the open span when the style turns off, opens one at the current
    // length when it turns on, and otherwise leaves it as it is.
    if (italicStart != -1) {
      if (!isItalicToggled) {
        currentLine.setSpan(
            new StyleSpan(Typeface.ITALIC),
            italicStart,
            currentLine.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        italicStart = -1;
      }
    } else if (isItalicToggled) {
      italicStart = currentLine.length();
    }

    if (underlineStart != -1) {
      if (!isUnderlineToggled) {
        currentLine.setSpan(
            new UnderlineSpan(),
            underlineStart,
            currentLine.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        underlineStart = -1;
      }
    } else if (isUnderlineToggled) {
      underlineStart = currentLine.length();
    }
  }

  public void updateColors(int foreground, int background) {
    // When the colour changes, the open foreground span is closed at the current length under the
    // old colour.
    if (colorStart != -1 && foregroundColor != foreground) {
      currentLine.setSpan(
          new ForegroundColorSpan(foregroundColor), colorStart, currentLine.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // A colour other than DEFAULT_FG starts a new span at the current length.
    if (foreground != DEFAULT_FG) {
      colorStart = currentLine.length();
      foregroundColor = foreground;
    }

    // The background follows the same steps, with SOLID_BLACK in the role of no colour.
    if (backgroundColorStart != -1 && backgroundColor2 != background) {
      currentLine.setSpan(
          new BackgroundColorSpan(backgroundColor2), backgroundColorStart, currentLine.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    if (background != SOLID_BLACK) {
      backgroundColorStart = currentLine.length();
      backgroundColor2 = background;
    }
  }
}
