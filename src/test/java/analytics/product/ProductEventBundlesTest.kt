package analytics.product

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductEventBundlesTest {

    private val product = ProductEventInfoUiModel().copy(itemId = "P1", itemListId = "L1", itemListName = "Women", dimension1 = "M1")

    @Test
    fun aCustomListOverridesTheProductsListAndLeavesTheRestOfTheItem() {
        val own = ProductEventBundles.buildEventBundle(product)
        assertEquals("Women", own.getString("item_list_name"))
        assertEquals("L1", own.getString("item_list_id"))
        assertEquals("P1", own.getString("item_id"))
        assertEquals("M1", own.getString("dimension1"))

        val custom = ProductEventBundles.buildEventBundle(product, "QuickLook", "Q1")
        assertEquals("QuickLook", custom.getString("item_list_name"))
        assertEquals("Q1", custom.getString("item_list_id"))
    }

    @Test
    fun theDefaultListBundleKeepsTheProductsListIdAndDropsTheNameWhenFlagTwoIsSet() {
        val named = ProductEventBundles.buildEventBundleWithDefaultList(product, "QuickLook")
        assertEquals("QuickLook", named.getString("item_list_name"))
        assertEquals("L1", named.getString("item_list_id"))

        val dropped = ProductEventBundles.buildEventBundleWithDefaultList(product, "QuickLook", 2)
        assertEquals("Women", dropped.getString("item_list_name"))
    }
}
