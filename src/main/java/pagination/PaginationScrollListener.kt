package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once a list scrolled down shows its last item; the subclass loads it in
 * [onLoadMore].
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val itemCount = layoutManager.itemCount
        if (dy > 0 && itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            onLoadMore()
        }
    }
}
