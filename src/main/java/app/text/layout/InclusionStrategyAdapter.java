/*
 * Adapts a two-argument DispatchingLambda to Layout.TextInclusionStrategy, deciding whether a
 * segment is inside by the lambda's result for the segment and area bounds.
 */
package app.text.layout;

import android.graphics.RectF;
import android.text.Layout;

import app.checkout.address.DispatchingLambda;

public final class InclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final DispatchingLambda predicate;

    public InclusionStrategyAdapter(DispatchingLambda predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean isSegmentInside(RectF segmentBounds, RectF areaBounds) {
        // The result is unboxed: null throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        return (Boolean) predicate.invoke(segmentBounds, areaBounds);
    }
}
