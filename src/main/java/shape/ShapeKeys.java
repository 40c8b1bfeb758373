package shape;

import app.json.Options;

public abstract class ShapeKeys {
  /**
   * Each name's position in this list is the index selectName returns for it.
   */
  public final static Options KEYS = Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
