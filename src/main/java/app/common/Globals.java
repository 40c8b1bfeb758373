/*
 * Holds one shared RangeHolder, built over a new RangeSource at class initialization.
 */
package app.common;

import util.range.RangeHolder;
import util.range.RangeSource;

public abstract class Globals {
  public static final RangeHolder shared = new RangeHolder(new RangeSource());
}
