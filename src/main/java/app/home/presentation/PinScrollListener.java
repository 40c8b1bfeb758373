package app.home.presentation;

import androidx.recyclerview.widget.RecyclerView;

public final class PinScrollListener extends RecyclerView.OnScrollListener {
    public final HomeTabFragment viewModel;
    /**
     * Delta from the latest onScrolled call. It persists until the next one, so a state change
     * reads the last movement seen.
     */
    public int scrollDy;

    public PinScrollListener(HomeTabFragment homePageScreenFragment) {
        this.viewModel = homePageScreenFragment;
    }

    // States: 0 idle, 1 dragging, 2 settling.
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        HomeTabFragment pinViewModel = this.viewModel;
        // At rest with nothing left above, the list is at the top: the bottom bar shows.
        if (newState == 0 && !pinViewModel.getBinding().getVideoRecyclerView().canScrollVertically(-1)) {
            pinViewModel.getViewModel().handleAction(ShowBottomNavigation.INSTANCE);
        }
        // Scrolling up shows the bottom bar and scrolling down hides it. A zero delta sends nothing.
        if (newState == 1 || newState == 2) {
            int lastDy = this.scrollDy;
            if (lastDy < 0) {
                pinViewModel.getViewModel().handleAction(ShowBottomNavigation.INSTANCE);
            } else if (lastDy > 0) {
                pinViewModel.getViewModel().handleAction(HideBottomNavigation.INSTANCE);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.scrollDy = dy;
    }
}
