/*
 * Produces a page index for a HeaderBinding2. In mode 0 it gives the value read from settledPage
 * while a scroll is in progress, and the current page otherwise.
 */
package app.preview;

import androidx.compose.runtime.l2_2;
import androidx.compose.runtime.q2_2;

import functions.NullaryFunction;

public final class SnapTargetProvider implements NullaryFunction {
    public final int mode;
    public final HeaderBinding2 owner;

    public SnapTargetProvider(HeaderBinding2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    HeaderBinding2 state = this.owner;
                    return state.scrollableState.isScrollInProgress() ? state.settledPage.j() : state.currentPage();
                }
            default:
                {
                    HeaderBinding2 state = this.owner;
                    l2_2 targetPage = state.targetPageState;
                    // Outside a scroll this gives the current page, and during a scroll a target
                    // other than -1 wins. Otherwise the offset fraction is compared with
                    // min(threshold in px, half a page) divided by the page size; for example, a
                    // 56 px threshold and 400 px pages give 0.14. At or past that point it picks
                    // firstVisiblePage + 1 when scrolled forward and firstVisiblePage otherwise;
                    // below it, the current page. The result is always coerced.
                    return state.coercePage(!state.scrollableState.isScrollInProgress() ? state.currentPage()
                            : targetPage.j() != -1 ? targetPage.j()
                            : Math.abs(state.scrollPosition.getZoomRatio()) >= Math.abs(Math.min(state.density.toPx(CategoryClickAction.positionThreshold), state.pageSize() / 2.0F) / state.pageSize())
                            ? ((Boolean) ((q2_2) state.scrolledForward).getValue()).booleanValue() ? state.firstVisiblePage + 1 : state.firstVisiblePage : state.currentPage());
                }
        }
    }
}
