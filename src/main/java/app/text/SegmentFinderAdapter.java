/*
 * Forwards each of the four SegmentFinder boundary queries to the method of the same name on the
 * delegate. The offset passes through untouched and the delegate's answer is returned as it is.
 * The delegate is the only state, fixed at construction.
 */
package app.text;

import android.text.SegmentFinder;

import app.editor.MultiRoleHolder;

/** Bridges the framework's SegmentFinder contract to a MultiRoleHolder's boundary lookups. */
public final class SegmentFinderAdapter extends SegmentFinder {
  public final MultiRoleHolder delegate;

  public SegmentFinderAdapter(MultiRoleHolder delegate) {
    this.delegate = delegate;
  }

  @Override public int previousStartBoundary(int offset) {
    return delegate.previousStartBoundary(offset);
  }

  @Override public int nextEndBoundary(int offset) {
    return delegate.nextEndBoundary(offset);
  }

  @Override public int previousEndBoundary(int offset) {
    return delegate.previousEndBoundary(offset);
  }

  @Override public int nextStartBoundary(int offset) {
    return delegate.nextStartBoundary(offset);
  }
}
