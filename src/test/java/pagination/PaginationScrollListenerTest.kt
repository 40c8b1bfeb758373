package pagination

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list asks for its next page only when it is scrolled down to its last row. */
@RunWith(RobolectricTestRunner::class)
class PaginationScrollListenerTest {

    @Test
    fun theNextPageIsAskedForAtTheEndOfAListScrolledDown() {
        val context = RuntimeEnvironment.getApplication()
        val layoutManager = LinearLayoutManager(context)
        val list = RecyclerView(context).apply {
            this.layoutManager = layoutManager
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 50) }
                ) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = 30
            }
        }
        var pages = 0
        val listener = object : PaginationScrollListener(layoutManager) {
            override fun onLoadMore() {
                pages++
            }
        }
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 100, 200)
        }
        layOut()
        listener.onScrolled(list, 0, 10)
        assertEquals(0, pages)

        layoutManager.scrollToPosition(29)
        layOut()
        // Scrolling back up at the end asks for nothing; scrolling down does.
        listener.onScrolled(list, 0, -10)
        assertEquals(0, pages)
        listener.onScrolled(list, 0, 10)
        assertEquals(1, pages)
    }
}
