/*
 * Holds the three shape-group JSON keys that readers match by index.
 */
package shape;

import com.airbnb.lottie.parser.moshi.JsonReader.Options;

public abstract class ShapeGroupKeys {
  public static final Options KEYS = Options.of("nm", "hd", "it");
}
