/*
 * Turns the pagination base class's load-more callback into a load-more event for one of two
 * collection lists on the fragment's view model.
 */
package app.collection2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collection.CollectionFragment
import collection.LoadMoreFirstCollectionEvent
import collection.LoadMoreSecondCollectionEvent
import pagination.PaginationScrollListener

open class InfiniteScrollListener(
    layoutManager: RecyclerView.LayoutManager?,
) : PaginationScrollListener(layoutManager as LinearLayoutManager) {
    private var collectionFragment: CollectionFragment? = null
    private var myCollection: Int = 0

    constructor(
        collectionFragment: CollectionFragment,
        layoutManager: RecyclerView.LayoutManager?,
        myCollection: Int,
    ) : this(layoutManager) {
        this.collectionFragment = collectionFragment
        this.myCollection = myCollection
    }

    /**
     * myCollection 0 sends the first list's event and any other value sends the second. With the
     * one-argument constructor the fragment stays null and nothing is sent.
     */
    override fun onLoadMore() {
        collectionFragment?.viewModel?.onEvent(
            if (myCollection == 0) LoadMoreFirstCollectionEvent else LoadMoreSecondCollectionEvent
        )
    }
}
