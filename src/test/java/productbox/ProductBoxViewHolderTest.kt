package productbox

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A product box in a list: its heart reports the row the box stands at when tapped. */
@RunWith(RobolectricTestRunner::class)
class ProductBoxViewHolderTest {

    @Test
    fun theHeartOfARowThatMovedDownReportsItsNewPosition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<Pair<Long, Int>>()
        val adapter = ProductBoxAdapter({ box, position -> tapped += box.optionId to position }, {}, null, null, { false }, -1, emptyMap())
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val first = ProductBoxUiModel(title = "Floral midi dress", optionId = 1L)
        adapter.submitList(listOf(first))
        ShadowLooper.idleMainLooper()
        val holder = list.findViewHolderForAdapterPosition(0)!!

        // A new product comes in above it; the row moves down without being bound again.
        adapter.submitList(listOf(ProductBoxUiModel(title = "Linen summer dress", optionId = 2L), first))
        // The list's diff runs in the background, then the list lays out on the main thread.
        repeat(100) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, holder.bindingAdapterPosition)
        holder.itemView.findViewById<View>(R.id.ivFavorite)!!.performClick()
        assertEquals(listOf(1L to 1), tapped)
    }
}
