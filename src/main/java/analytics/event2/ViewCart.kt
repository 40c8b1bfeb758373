/*
 * Describes a cart view for analytics. The cart's item groups are flattened into one product list,
 * which products returns and which the bundle also embeds along with cart totals and page fields.
 * The bundle is built once, on the first toBundle call, and the same instance is returned after
 * that, while products builds a new list on every call.
 */
package analytics.event2

import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.util.buildBundle
import app.util.toInsiderProducts
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel

data class ViewCart(
    val shoppingCartUiModel: ShoppingCartUiModel,
    val grandTotal: Double,
    val coupon: String?,
    val isPelsaBex: Boolean,
    val wishListId: String?,
    val currency: String,
    val itemListId: String?,
    val itemListName: String?,
    val customerId: String,
    val countryCode: String,
    val totalPrice: Double,
    val totalDiscount: Double,
    val itemCount: Int,
    val coupons: List<String>
) : FirebaseEvent, FirebaseEventSource {
    /**
     * The cached Bundle is shared: every toBundle call returns the same object, so a caller that
     * changes it changes what later callers see.
     */
    private val lazyBundle by lazy {
        // Each InCartPage string joins the values of one item group with spaces and separates
        // groups with underscores; for groups [[1, 2], [3]] the ids become "1 2_3". The category
        // fields are sent as a single space rather than left out.
        buildBundle(
            "items" to shoppingCartUiModel.shoppingCartItemList
                .flatMap { it.items }
                .toInsiderProducts(
                    currency = currency,
                    totalPrice = totalPrice,
                    grandTotalPrice = grandTotal,
                    totalDiscount = totalDiscount,
                    totalQuantity = itemCount,
                    coupons = coupons
                ),
            "origin_step" to "shopping_bag",
            "new_origin_step" to "shopping_bag",
            "CustomerID" to customerId,
            "country" to countryCode,
            "IDAddToCartPage" to itemListId,
            "NameAddToCartPage" to itemListName,
            "category_id" to " ",
            "category_name" to " ",
            "category_path_ids" to " ",
            "category_path_names" to " ",
            "coupon_codes" to coupons,
            "CurrencyISO" to currency,
            "Price" to grandTotal,
            "IDsInCartPage" to shoppingCartUiModel.shoppingCartItemList
                .joinToString("_") { itemGroup ->
                    itemGroup.items.joinToString(" ") { item -> item.productId.toString() }
                },
            "PricesInCartPage" to shoppingCartUiModel.shoppingCartItemList
                .joinToString("_") { itemGroup ->
                    itemGroup.items.joinToString(" ") { item -> item.price.toString() }
                },
            "QuantitiesInCartPage" to shoppingCartUiModel.shoppingCartItemList
                .joinToString("_") { itemGroup ->
                    itemGroup.items.joinToString(" ") { item -> item.quantity.toString() }
                },
            "DiscountsInCartPage" to shoppingCartUiModel.shoppingCartItemList.joinToString("_") { itemGroup ->
                itemGroup.items.joinToString(" ") { item -> item.price.toString() }
            },
            "AttributesInCartPage" to null,
            "GroceryStoreID" to null
        )
    }

    /**
     * Only the list id goes out as a source parameter; the other cart fields reach analytics
     * through toBundle and products.
     */
    override fun sourceParams() = mapOf("item_list_id" to itemListId)
    override fun toBundle() = lazyBundle
    /**
     * Uses the same arguments as the items entry in the bundle, so both describe the same
     * products, but this list is not cached.
     */
    override fun products() = shoppingCartUiModel.shoppingCartItemList
        .flatMap { it.items }
        .toInsiderProducts(
            currency = currency,
            totalPrice = totalPrice,
            grandTotalPrice = grandTotal,
            totalDiscount = totalDiscount,
            totalQuantity = itemCount,
            coupons = coupons
        )
    override fun sourceName() = "visitCartPage"
    override fun eventName() = "view_cart"
}
