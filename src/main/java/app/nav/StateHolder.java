/*
 * Pairs a ListState, whose three position fields start at -1, with request and result fields that
 * runWithState sets.
 */
package app.nav;

import kotlin.jvm.functions.Function1;

public final class StateHolder {
    public final ListState state;

    public int requestCode = -1;
    public boolean isLoading;
    public boolean hasResult;
    public boolean resultChanged;
    public boolean resultVisible;
    public String resultTitle;

    public StateHolder() {
        this.state = new ListState();
        this.state.selectedIndex = -1;
        this.state.anchorPosition = -1;
        this.state.targetPosition = -1;
    }

    /**
     * Records screenId, clears resultChanged, lets block fill a fresh ToggleResult and then copies
     * its two flags; if block throws, resultChanged stays false.
     */
    public final void runWithState(int screenId, Function1 block) {
        this.requestCode = screenId;
        this.resultChanged = false;
        ToggleResult state = new ToggleResult();
        block.invoke(state);
        this.resultChanged = state.changed;
        this.resultVisible = state.expanded;
    }
}
