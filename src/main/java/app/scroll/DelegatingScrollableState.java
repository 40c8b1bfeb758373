/*
 * Wraps a ScrollableState so that scrolling and the in-progress flag come from the wrapped state.
 * The two edge checks come instead from a QuickLookViewModel. Each check is a ScrollEdgeCheck
 * passed to b_2.k once, at construction. The two getters only read those State values and unbox
 * them.
 */
package app.scroll;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.State;

import app.coroutines.internal.CoroutineContinuation;
import dispatch.MutatePriority;
import kotlin.jvm.functions.Function2;
import gestures.ScrollableState;

public final class DelegatingScrollableState implements ScrollableState {
    public final ScrollableState scrollableState;
    public final State canScrollForwardState;
    public final State canScrollBackwardState;

    public DelegatingScrollableState(ScrollableState state, QuickLookViewModel quickLookViewModel) {
        this.scrollableState = state;
        // Mode 0 tests for room below maxOffset and mode 1 tests for an offset above zero.
        // Swapping the two modes would swap the forward and backward answers.
        this.canScrollForwardState = b_2.k(new ScrollEdgeCheck(quickLookViewModel, 0));
        this.canScrollBackwardState = b_2.k(new ScrollEdgeCheck(quickLookViewModel, 1));
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.scrollableState.isScrollInProgress();
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.canScrollBackwardState.getValue()).booleanValue();
    }

    @Override
    public final boolean canScrollForward() {
        return ((Boolean) this.canScrollForwardState.getValue()).booleanValue();
    }

    @Override
    public final float scrollBy(float pixels) {
        return this.scrollableState.scrollBy(pixels);
    }

    @Override
    public final Object scroll(MutatePriority priority, Function2 block, CoroutineContinuation continuation) {
        return this.scrollableState.scroll(priority, block, continuation);
    }
}
