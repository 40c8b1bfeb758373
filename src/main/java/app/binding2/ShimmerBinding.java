/*
 * View binding with two swipe-refresh layouts, a video recycler view and a shimmer frame layout,
 * each fixed at construction.
 */
package app.binding2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lcw.feature.precheckout.presentation.view.VideoRecyclerView;

public final class ShimmerBinding implements ViewBinding {
    /**
     * Returned by getRoot as the binding root.
     */
    public final SwipeRefreshLayout refreshLayout;
    /**
     * A second SwipeRefreshLayout reference, stored separately from refreshLayout and never
     * returned by getRoot.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final VideoRecyclerView videoRecyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(SwipeRefreshLayout refreshLayout,
                          SwipeRefreshLayout swipeRefreshLayout,
                          VideoRecyclerView videoRecyclerView,
                          ShimmerFrameLayout shimmerLayout) {
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.videoRecyclerView = videoRecyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final View getRoot() {
        return refreshLayout;
    }

}
