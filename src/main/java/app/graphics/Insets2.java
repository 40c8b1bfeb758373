package app.graphics;

import android.graphics.Insets;

import app.functions.TextFormatter;

/** Immutable utility class for storing the inset measurements of four edges of a rectangular area */
public final class Insets2 {
  /**
   * Shared zero instance; of() returns it for all-zero values.
   */
  public static final Insets2 EMPTY = new Insets2(0, 0, 0, 0);
  public final int left, top, right, bottom;
  public Insets2(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  /** Returns an Insets instance with the appropriate values. */
  public static Insets2 of(int left, int top, int right, int bottom) {
    // The public constructor can still make other zero instances, so compare insets with equals,
    // not identity.
    if (left == 0 && top == 0 && right == 0 && bottom == 0) return EMPTY;
    return new Insets2(left, top, right, bottom);
  }

  /** Returns an Insets instance that has the maximum values from two Insets instances */
  public static Insets2 max(Insets2 a, Insets2 b) {
    // Takes each edge's maximum separately; (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
    return Insets2.of(Math.max(a.left, b.left), Math.max(a.top, b.top),
        Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
  }

  /** Converts an Insets (framework class) to an Insets2 */
  public static Insets2 fromPlatform(Insets insets) {
    return of(insets.left, insets.top, insets.right, insets.bottom);
  }

  /** Converts an Insets2 to an Insets */
  public Insets toPlatform() {
    return Insets.of(left, top, right, bottom);
  }

  /** Return {@code true} if the object is an Insets2 with the same values */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Insets2 insets = (Insets2) o;
    return bottom == insets.bottom && left == insets.left && right == insets.right && top == insets.top;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields equals compares, so equal insets hash alike.
    int result = left;
    result = 31 * result + top;
    result = 31 * result + right;
    result = 31 * result + bottom;
    return result;
  }

  @Override
  public String toString() {
	return TextFormatter.appendIntChar(new StringBuilder("Insets{left=").append(left).append(", top=").append(top).
      append(", right=").append(right).append(", bottom="), bottom, '}');
  }
}
