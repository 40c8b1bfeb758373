package app.collection2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pagination.PaginationScrollListener

/**
 * Construction throws if the layout manager is null or not a LinearLayoutManager.
 */
class InfiniteScrollListener(
    private val collectionFragment: CollectionFragment,
    layoutManager: RecyclerView.LayoutManager?,
    private val myCollection: Int,
) : PaginationScrollListener(layoutManager as LinearLayoutManager) {
    override fun onLoadMore() {
        collectionFragment.viewModel.onEvent(TabReselect)
    }
}
