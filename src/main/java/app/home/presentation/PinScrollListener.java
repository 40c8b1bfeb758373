package app.home.presentation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s1_2;

public final class PinScrollListener extends s1_2 {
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
        LogUtil logUtil = LogUtil.INSTANCE;
        HomeTabFragment pinViewModel = this.viewModel;
        // At rest with nothing left above, the list is at the top.
        if (newState == 0 && !pinViewModel.getBinding().recyclerView.canScrollVertically(-1)) {
            pinViewModel.getEventHandler().handle(logUtil);
        }
        // A negative delta and a positive delta send different events. A zero delta sends nothing.
        if (newState == 1 || newState == 2) {
            int lastDy = this.scrollDy;
            if (lastDy < 0) {
                pinViewModel.getEventHandler().handle(logUtil);
            } else if (lastDy > 0) {
                pinViewModel.getEventHandler().handle(CardPointInfoSerializer.INSTANCE);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.scrollDy = dy;
    }
}
