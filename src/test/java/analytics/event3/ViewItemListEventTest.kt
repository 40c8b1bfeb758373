package analytics.event3

import android.os.Bundle
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewItemListEventTest {

    private fun box(id: String, listId: String, listName: String) =
        ProductBoxUiModel(productEventInfo = ProductEventInfoUiModel().copy(itemId = id, itemListId = listId, itemListName = listName))

    @Test
    fun theListComesFromTheLastProductTheValueFromTheCountAndEachProductIsAnItem() {
        val bundle = ViewItemListEvent(40, arrayListOf(box("P1", "L1", "Women"), box("P2", "L2", "Men"))).toBundle()!!
        assertEquals("L2", bundle.getString("item_list_id"))
        assertEquals("Men", bundle.getString("item_list_name"))
        assertEquals(40, bundle.getInt("value"))
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val items = bundle.get("items") as List<Bundle>
        assertEquals(listOf("P1", "P2"), items.map { it.getString("item_id") })

        val empty = ViewItemListEvent(0, arrayListOf<ProductBoxUiModel>()).toBundle()!!
        assertNull(empty.getString("item_list_id"))
        assertNull(empty.getString("item_list_name"))
    }
}
