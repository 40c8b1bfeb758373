/*
 * Holds the six shape JSON keys that readers match by position index.
 */
package shape;

import com.airbnb.lottie.parser.moshi.JsonReader.Options;

public abstract class ShapeKeys {
  public final static Options KEYS = Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
