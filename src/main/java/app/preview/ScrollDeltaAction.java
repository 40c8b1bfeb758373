/*
 * Drives page scrolling for a HeaderBinding2. In mode 0, a drag delta becomes whole-pixel movement
 * within the owner's scroll bounds. That movement shifts the layout in place when possible and
 * otherwise adjusts the page offset fraction. The value returned reports how much of the drag was
 * consumed.
 */
package app.preview;

import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.l2_2;
import androidx.compose.runtime.q2_2;

import core.UnitValue;
import functions.UnaryFunction;
import layouts.InputResult;
import maths.Rounding;
import ranges.Ranges;
import scrolling.ScrollOffsets;
import snapshot.SnapshotScope;
import snapshotutil.SnapshotHelper;

/**
 * Mode 0 applies a scroll delta to the owner and returns the consumed amount;
 * the other mode passes the first visible page on without observing reads.
 */
public final class ScrollDeltaAction implements UnaryFunction {
    public final int mode;
    public final HeaderBinding2 owner;

    public ScrollDeltaAction(HeaderBinding2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                {
                    Float input = (Float) obj;
                    Number number = input;
                    float dragAmount = input;
                    HeaderBinding2 state = this.owner;
                    long currentOffset = ScrollOffsets.currentOffset(state);
                    // Fractions left over from earlier calls are carried in scrollRemainder so
                    // that sub-pixel drags add up. For example, a remainder of 0.3 plus a drag of
                    // 1.4 gives 1.7; if that rounds to 2, the remainder kept is -0.3.
                    float accumulated = state.scrollRemainder + dragAmount;
                    long rounded = Rounding.roundToLong(accumulated);
                    state.scrollRemainder = accumulated - rounded;
                    // A drag smaller than 0.0001 in magnitude still updates the remainder, but
                    // nothing moves and the drag is returned unchanged.
                    if (!(Math.abs(dragAmount) < 0.0001F)) {
                        long newScroll = currentOffset + rounded;
                        // Example: with offset 90, max 100 and rounded 15, newScroll is 105,
                        // coerced is 100, consumed is 10 and clamped is 1.
                        long coerced = Ranges.coerceIn(newScroll, state.minScrollOffset, state.maxScrollOffset);
                        boolean falseValue = false;
                        int clamped = newScroll != coerced ? 1 : 0;
                        long consumed = coerced - currentOffset;
                        float consumedAmount = consumed;
                        state.lastScrollDelta = consumedAmount;
                        long abs = Math.abs(consumed);
                        float zero = 0.0F;
                        // The direction flags are rewritten only when something was consumed, so a
                        // zero move keeps the last direction.
                        if (abs != 0L) {
                            MutableState forwardState = state.scrolledForward;
                            Boolean forward = consumedAmount > 0.0F;
                            ((q2_2) forwardState).setValue(forward);
                            MutableState backwardState = state.scrolledBackward;
                            Boolean backward = consumedAmount < 0.0F ? true : falseValue;
                            ((q2_2) backwardState).setValue(backward);
                        }
                        IpRouteGateway layout = (IpRouteGateway) ((q2_2) state.layoutState).getValue();
                        int i = (int) consumed;
                        // The layout is shifted by minus the consumed pixels.
                        int shift = -i;
                        IpRouteGateway shifted = layout.shiftedBy(shift);
                        // The layout is shifted in place only if both the current layout and any
                        // pending layout accept the shift; if either returns null, the fallback
                        // path runs.
                        if (shifted != null) {
                            IpRouteGateway pending = state.pendingLayout;
                            if (pending != null) {
                                IpRouteGateway pendingShifted = pending.shiftedBy(shift);
                                if (pendingShifted != null) {
                                    state.pendingLayout = pendingShifted;
                                } else {
                                    shifted = null;
                                }
                            }
                        }
                        if (shifted != null) {
                            // Applies the shifted layout and then sets remeasureTrigger.
                            state.applyLayout(shifted, state.measureMode, true);
                            state.remeasureTrigger.setValue(UnitValue.INSTANCE);
                        } else {
                            PreviewStreamObserver zoomState = state.scrollPosition;
                            HeaderBinding2 control = (HeaderBinding2) zoomState.owner;
                            // Converts the consumed pixels to a page fraction, with a guard
                            // against a zero page size. For example, 50 px at 500 px per page adds
                            // 0.1 to the offset fraction; the input result is then refreshed.
                            float zoomRange = control.pageSizeWithSpacing() != 0 ? (float) i / control.pageSizeWithSpacing() : zero;
                            float newValue = zoomState.getZoomRatio() + zoomRange;
                            ((l2_2) zoomState.value).k(newValue);
                            InputResult inputResult = (InputResult) ((q2_2) state.inputResultState).getValue();
                            if (inputResult != null) {
                                inputResult.refresh();
                            }
                        }
                        // When the move was clamped, only the consumed pixels are reported (10 in
                        // the example above); otherwise the original drag value is returned.
                        dragAmount = (clamped != 0 ? Long.valueOf(consumed) : number).floatValue();
                    }
                    return dragAmount;
                }
            default:
                {
                    HeaderBinding2 state = this.owner;
                    n0_2 target = (n0_2) obj;
                    SnapshotScope snapshot = SnapshotHelper.currentSnapshot();
                    UnaryFunction readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.readObserver();
                    } else {
                        readObserver = null;
                    }
                    // Reads made during the target call are not observed, and the finally block
                    // restores the previous snapshot and read observer even if the target throws.
                    SnapshotScope previous = SnapshotHelper.makeCurrentNonObservable(snapshot);
                    try {
                        target.a(state.firstVisiblePage);
                    } finally {
                        SnapshotHelper.restoreNonObservable(snapshot, previous, readObserver);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
