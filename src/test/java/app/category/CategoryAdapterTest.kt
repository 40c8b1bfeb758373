package app.category

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The categories list: a new list's rows bound again where a category changed. */
@RunWith(RobolectricTestRunner::class)
class CategoryAdapterTest {

    @Test
    fun aCategoryWhoseSubtitleChangesIsBoundAgain() {
        val adapter = CategoryAdapter {}
        val changed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                changed += positionStart
            }
        })
        adapter.submitList(listOf(CategoryComponent(id = 1, title = "Women", subtitle = "New season")))
        adapter.submitList(listOf(CategoryComponent(id = 1, title = "Women", subtitle = "Sale")))
        // The list's difference is worked out on another thread and handed to the main looper.
        repeat(100) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Sale", adapter.currentList.single().subtitle)
        assertEquals(listOf(0), changed)
    }
}
