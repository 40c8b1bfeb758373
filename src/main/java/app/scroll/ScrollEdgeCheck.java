/*
 * Answers one edge question about a QuickLookViewModel each time it is invoked. The offset is read
 * fresh on every call, so the answer follows later offset changes.
 */
package app.scroll;

import kotlin.jvm.functions.Function0;

public final class ScrollEdgeCheck implements Function0 {
    public final int mode;
    public final QuickLookViewModel scrollState;

    /**
     * Any mode other than 0 takes the default branch, so 1 and 7 alike test for an offset above
     * zero.
     */
    public ScrollEdgeCheck(QuickLookViewModel quickLookViewModel, int mode) {
        this.mode = mode;
        this.scrollState = quickLookViewModel;
    }

    @Override
    public final Object invoke() {
        // Mode 0: room left before the maximum offset; otherwise: offset above zero.
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(this.scrollState.getOffset() < this.scrollState.maxOffset.getFloatValue());
            default:
                return Boolean.valueOf(this.scrollState.getOffset() > 0.0f);
        }
    }
}
