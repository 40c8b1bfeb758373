/*
 * Runnable that, only when the state reports filter removal applied, scrolls the filter list to
 * the first header that has a selected option. It collects the visible headers and finds the first
 * selected one by header index. It then finds that same object's row in the full visible list,
 * which also holds option rows, and scrolls so that row sits at the top. Nothing happens when no
 * header is selected or the layout manager is not linear.
 */
package product.filter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel;

import java.util.ArrayList;

public final class ScrollToFirstHeader implements Runnable {
    public final FilterUiState state;
    public final FilterFragment view;

    public ScrollToFirstHeader(FilterUiState state, FilterFragment fragment) {
        this.state = state;
        this.view = fragment;
    }

    @Override
    public final void run() {
        FilterUiState filterUiState = this.state;
        if (filterUiState.isFilterRemoveApplied()) {
            Iterable list = (Iterable) filterUiState.getVisibleExpandableFilterList();
            ArrayList<Object> headers = new ArrayList<>();
            for (Object obj : list) {
                if (obj instanceof FilterExpandableUiModel.HeaderUiModel) {
                    headers.add(obj);
                }
            }
            // Index of the first selected header, or -1 when none is selected
            int size = headers.size();
            // The index counts headers only. For example, headers [A, B selected, C] give 1; B's
            // row in the whole list, option rows included, is found below.
            int index = 0;
            int position = 0;
            while (true) {
                if (position >= size) {
                    index = -1;
                    break;
                }
                Object header = headers.get(position);
                position++;
                if (((FilterExpandableUiModel.HeaderUiModel) header).getHasSelectedOption()) {
                    break;
                }
                index++;
            }
            // Boxing turns -1 into null, which skips the lookup and the scroll.
            Integer valueOf = index == -1 ? null : index;
            LinearLayoutManager linearLayoutManager = null;
            if (valueOf != null) {
                Object selectedHeader = headers.get(valueOf.intValue());
                int selectedIndex = 0;
                for (Object obj : list) {
                    // Compared by identity, so only this exact header object matches, and it does
                    // occur because it was taken from this list. For example, [A, a1, a2, B] gives
                    // 3 for B.
                    if (obj == selectedHeader) {
                        break;
                    }
                    selectedIndex++;
                }
                RecyclerView.LayoutManager layoutManager = this.view.getBinding().getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                    return;
                }
            }
        }
    }
}
