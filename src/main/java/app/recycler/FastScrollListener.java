/*
 * Turns RecyclerView scroll callbacks into a FastScroller position. On each scroll it reads the
 * offset, extent and range on one axis and passes offset divided by (range minus extent) to
 * setScrollerPosition. It also remembers the previous scroll state, so changes into and out of
 * state 0 (RecyclerView.SCROLL_STATE_IDLE) can be told apart.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.protobuf.q6_2;

import java.util.ArrayList;
import java.util.Iterator;

import ui.fastscroll.FastScrollHost;

/** Scroll listener usually added to a RecyclerView to keep the scroller in sync with RV scrolling. */
public final class FastScrollListener extends RecyclerView.OnScrollListener {

    public final FastScroller scroller;

    public final ArrayList pendingScrolls = new ArrayList();

    /**
     * Starts at 0 (idle), so the first nonzero state reported counts as leaving idle.
     */
    public int lastScrollState = 0;

    public FastScrollListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Also public, so the position can be refreshed directly, outside onScrolled.
     */
    public final void updateScrollerPosition(RecyclerView recyclerView) {
        FastScroller scroller = this.scroller;
        int scrollOffset;
        int scrollExtent;
        int scrollRange;
        // The scroller's c() result picks vertical or horizontal metrics, and all three values
        // come from the same axis.
        if (scroller.c()) {
            scrollOffset = recyclerView.computeVerticalScrollOffset();
            scrollExtent = recyclerView.computeVerticalScrollExtent();
            scrollRange = recyclerView.computeVerticalScrollRange();
        } else {
            scrollOffset = recyclerView.computeHorizontalScrollOffset();
            scrollExtent = recyclerView.computeHorizontalScrollExtent();
            scrollRange = recyclerView.computeHorizontalScrollRange();
        }
        // The fraction runs from 0 at the start to 1 at the end. For example, offset 250, range
        // 1250 and extent 250 give 250/1000 = 0.25.
        scroller.setScrollerPosition((float) scrollOffset / (float) (scrollRange - scrollExtent));
        Iterator iterator = this.pendingScrolls.iterator();
        if (iterator.hasNext()) {
            throw q6_2.e(iterator);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newScrollState) {
        FastScroller scroller = this.scroller;
        // The first branch handles stopping (nonzero to idle), the second starting (idle to
        // nonzero). Nonzero-to-nonzero changes match neither.
        if (newScrollState == 0 && this.lastScrollState != 0) {
            FastScrollHost viewProvider = scroller.getViewProvider();
            viewProvider.getClass();
            if (viewProvider.getDelegate() != null) {
                viewProvider.getDelegate().getClass();
            }
        } else if (newScrollState != 0 && this.lastScrollState == 0) {
            FastScrollHost viewProvider = scroller.getViewProvider();
            viewProvider.getClass();
            if (viewProvider.getDelegate() != null) {
                viewProvider.getDelegate().getClass();
            }
        }
        // Stored after the comparisons, so the next call compares against this state.
        this.lastScrollState = newScrollState;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        FastScroller scroller = this.scroller;
        // Returns early when the scroller's d is null or its l is true, leaving the position
        // unchanged.
        if (scroller.d == null || scroller.l) {
            return;
        }
        // The position is refreshed only when the scroller's b has at least one child.
        if (scroller.b.getChildCount() > 0) {
            updateScrollerPosition(recyclerView);
        }
    }
}
