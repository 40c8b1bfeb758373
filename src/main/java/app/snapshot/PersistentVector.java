/*
 * Sorted table of long keys and values: indexOfKey finds a key by binary search over the first
 * size keys, and insert builds a new table holding every non-null value plus one new entry,
 * leaving this one untouched.
 */
package app.snapshot;

/**
 * Immutable map from sorted long keys to values, stored in two parallel arrays.
 */
public final class PersistentVector {
  public final int size;
  public final long[] keys;
  public final Object[] values;

  public PersistentVector(int size, long[] keys, Object[] values) {
    this.size = size;
    this.keys = keys;
    this.values = values;
  }

  /** Binary search for the key; returns its index or a negative value when it is missing. */
  public final int indexOfKey(long key) {
    final int size = this.size;
    int lastIndex = size - 1;
    // An empty table (size 0) returns -1 without reading the arrays.
    if (lastIndex != -1) {
      long[] keys = this.keys;
      if (lastIndex == 0) {
        long keyValue = keys[0];
        if (keyValue == key) return 0;

        if (keyValue > key) return -2;
      } else {
        int current = 0;
        while (current <= lastIndex) {
          int index = (current + lastIndex) >>> 1;
          long diff = keys[index] - key;
          if (diff < 0) {
            current = index + 1;
          } else if (diff > 0) {
            lastIndex = index - 1;
          } else {
            return index;
          }
        }

        // A miss with two or more keys gives -(insertion point + 1); e.g. keys [1, 3, 5] and key 4
        // end with current 2, giving -3.
        return -(current + 1);
      }
    }

    return -1;
  }

  /** Returns a copy without null values and with the given entry inserted in key order. */
  public final PersistentVector insert(long key, Object value) {
    int nonNullCount = 0;
    final Object[] v = this.values;
    for (Object valueAtIndex : v) {
      if (valueAtIndex != null) nonNullCount++;
    }

    // Null values are dropped, so the new length is the non-null count plus one; with no non-null
    // values the result holds only the new entry.
    int length = nonNullCount + 1;
    long[] keys = new long[length];
    Object[] values = new Object[length];
    int updatedKeyIndex = 0;

    if (length <= 1) {
      keys[0] = key;
      values[0] = value;
    } else {
      int oldKeyIndex = 0;
      while (updatedKeyIndex < length && oldKeyIndex < this.size) {
        long oldKey = this.keys[oldKeyIndex];
        Object oldValue = v[oldKeyIndex];
        // The first larger old key marks where the new entry goes; an equal key is copied first,
        // so the new entry lands after it.
        if (oldKey > key) {
          keys[updatedKeyIndex] = key;
          values[updatedKeyIndex] = value;
          updatedKeyIndex++;
          break;
        } else {
          if (oldValue != null) {
            keys[updatedKeyIndex] = oldKey;
            values[updatedKeyIndex] = oldValue;
            updatedKeyIndex++;
          }
          oldKeyIndex++;
        }
      }

      // If every old key was used, the new entry goes last; otherwise the rest is copied, e.g.
      // keys [1, 3, 5] plus 4 write 1 and 3, then 4 at index 2, then 5.
      if (oldKeyIndex == this.size) {
        keys[nonNullCount] = key;
        values[nonNullCount] = value;
      } else {
        while (updatedKeyIndex < length) {
          long oldKey = this.keys[oldKeyIndex];
          Object oldValue = v[oldKeyIndex];
          if (oldValue != null) {
            keys[updatedKeyIndex] = oldKey;
            values[updatedKeyIndex] = oldValue;
            updatedKeyIndex++;
          }

          oldKeyIndex++;
        }
      }
    }

    return new PersistentVector(length, keys, values);
  }
}
