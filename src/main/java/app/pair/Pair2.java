/*
 * Immutable two-slot holder; any slot a constructor omits is filled with the NotSet marker rather
 * than null.
 */
package app.pair;

import app.counter.NotSet;

public final class Pair2 {

  public final Object first;

  public final Object second;

  public Pair2(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public Pair2() {
    this(NotSet.INSTANCE, NotSet.INSTANCE);
  }

  public Pair2(Object value) {
    this(value, NotSet.INSTANCE);
  }
}
