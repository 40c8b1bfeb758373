package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page ([onLoadMore]) when a downward scroll brings the list's last
 * [VISIBLE_THRESHOLD] items into view. The screen's view model decides whether a next page exists.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible >= layoutManager.itemCount - VISIBLE_THRESHOLD) onLoadMore()
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 4
    }
}
