package app.text;

/** Finds text segment boundaries relative to an offset. */
public interface BoundaryIterator {
  /**
   * Each method searches from offset in the direction its name gives.
   */
  int nextStartBoundary(int offset);
  int previousStartBoundary(int offset);
  int nextEndBoundary(int offset);
  int previousEndBoundary(int offset);
}
