package app.subtitle.cea;

/** Style of a run of caption characters that begins at {@code start}. */
public final class CueStyleRun {

  public final int style;
  public final boolean underlined;

  /**
   * Mutable because backspace moves it back when the last character before it is deleted.
   */
  public int start;

  public CueStyleRun(int style, int start, boolean underlined) {
    this.style = style;
    this.underlined = underlined;
    this.start = start;
  }
}
