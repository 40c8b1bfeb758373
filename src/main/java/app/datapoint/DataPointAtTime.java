/*
 * Mutable pairing of a timestamp with a float reading, with equality, hashing and a readable text
 * form all built from both fields.
 */
package app.datapoint;

import app.functions.TextFormatter;

public final class DataPointAtTime {

  /**
   * Both fields are public and mutable, so changing one after storing the object in a hash-based
   * collection changes its hash code.
   */
  public long time;

  public float dataPoint;

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DataPointAtTime)) {
      return false;
    }
    DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
    if (this.time != dataPointAtTime.time) {
      return false;
    }
    // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f, which
    // keeps equals consistent with Float.hashCode.
    return Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
  }

  public final int hashCode() {
    return Float.hashCode(this.dataPoint)
        + (Long.hashCode(this.time) * 31);
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
    sb.append(this.time);
    sb.append(", dataPoint=");
    return TextFormatter.appendFloatChar(sb, this.dataPoint, ')');
  }
}
