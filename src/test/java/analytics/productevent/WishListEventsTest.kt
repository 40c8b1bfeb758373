package analytics.productevent

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WishListEventsTest {

    private fun removed(discounted: Double) = RemoveFromWishListEvent(
        ProductBoxUiModel(productId = 7L, amountInfoUiModel = AmountInfoUiModel(productPriceValue = 49.99, discountedPriceValue = discounted)),
    )

    @Test
    fun removingReportsTheDiscountedPriceAsSalePriceAndTheListPriceWithoutADiscount() {
        val discounted = removed(39.99)
        assertEquals("remove_from_wishlist", discounted.eventName())
        assertEquals("item_removed_from_wishlist", discounted.sourceName())
        assertEquals(39.99, discounted.sourceParams()["sale_product_price"])
        assertEquals(49.99, discounted.sourceParams()["unit_price"])

        assertEquals(49.99, removed(-1.0).sourceParams()["sale_product_price"])
    }

    @Test
    fun facebookContentIsAJsonArrayOfTheModelWithQuantityOneAndAnEmptyIdWithoutAModel() {
        val added = FacebookAddToWishListEvent(19.9, "TRY", "M1").toBundle()
        assertEquals("[{\"id\":\"M1\",\"quantity\":1}]", added.getString("fb_content"))
        assertEquals(19.9, added.getDouble("valueToSum"), 0.0)

        val noModel = FacebookAddToWishListEvent(19.9, "TRY", null).toBundle()
        assertEquals("[{\"id\":\"\",\"quantity\":1}]", noModel.getString("fb_content"))
    }
}
