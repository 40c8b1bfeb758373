/*
 * Holds a product layer: a map from ProductInformation to that product's item lists, plus texts,
 * colours and visibility switches for the bottom sheet, the success screen and the wishlist.
 * applyWishlistState rewrites the map's lists in place, so variants, name and nonEmptyItemLists
 * read the updated lists after it runs. Encoding goes through the nested Serializer, a
 * KindSerializer built with 21, the same number the companion's layerSerializer gets. equals,
 * hashCode and toString are written out by hand over every constructor property and leave the
 * derived properties out.
 */
package app.peltedor.model

import androidx.annotation.DrawableRes
import app.peltedor.serializers.KindSerializer
import app.peltedor.serializers.PeltedorSerializer
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.belrator.android.R
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

@Serializable(with = ProductLayerItem.Serializer::class)
class ProductLayerItem(
    val products: LinkedHashMap<ProductInformation, List<STRProductItem>?>,
    val ctaType: CtaType,
    // Bottom Sheet Information
    val bottomSheetPurchaseButtonText: String,
    val bottomSheetPurchaseButtonBgColor: Color2,
    val bottomSheetPurchaseButtonTextColor: Color2,
    val isBottomSheetPurchaseButtonIconVisible: Boolean,
    val bottomSheetPurchaseButtonIcon: String,
    val isBottomSheetQuantityVisible: Boolean,
    val isBottomSheetDescriptionVisible: Boolean,
    val isBottomSheetSalesPriceVisible: Boolean,
    val isBottomSheetPriceVisible: Boolean,
    val bottomSheetMaxVariantCount: Int,
    val bottomSheetDescriptionTitle: String,
    // Product Added Success Information
    val successButtonCartText: String,
    val successButtonBackText: String,
    val successMessage: String,
    val isSuccessIconVisible: Boolean,
    // Success Buttons
    val successCartButtonBgColor: Color2,
    val successCartButtonTextColor: Color2,
    val isSuccessCartButtonIconVisible: Boolean,
    val successCartButtonIcon: String,
    val successBackButtonTextColor: Color2,
    val successBackButtonBgColor: Color2,
    val checkoutButtonText: String,
    val totalText: String,
    // Wishlist info
    val isWishlistIconVisible : Boolean?,
    val wishlistRemovedMessage : String,
    val wishlistAddedMessage : String,
    val wishlistIcon : String
) {
    /** The products by their information, under the name the reels group view reads them by. */
    val variants: Map<ProductInformation, List<STRProductItem>>
        get() = products.mapValues { it.value.orEmpty() }

    /** The name of the layer's first product, as the reels group view's empty sheet shows it. */
    val name: String
        get() = products.values.firstOrNull()?.firstOrNull()?.title.orEmpty()

    /** The wishlist messages under the names the product view's result handling reads them by. */
    val addedLabel: String
        get() = wishlistAddedMessage

    val removedLabel: String
        get() = wishlistRemovedMessage

    /** The wishlist colours: the purchase button's background when wishlisted, its text colour when not. */
    fun colors(): WishlistColors =
        WishlistColors(bottomSheetPurchaseButtonBgColor.modelId, bottomSheetPurchaseButtonTextColor.modelId)

    /**
     * A plain class, not a data class, so two instances holding the same colours are not equal.
     */
    class WishlistColors(val activeColor: Int, val inactiveColor: Int)

    // Marks wishlisted products and moves the key's own product to the front of its group
    fun applyWishlistState(items : Map<String, List<STRProductItem>>, wishlist: List<String>) {
        // For each key, looks up its group's items by productGroupId and skips keys with no entry,
        // which keep their current list. For example, group [A, B, C] with key productId B and
        // wishlist [C] sets only C's flag to true and is stored as [B, A, C].
        products.keys.forEach { key ->
            val products = items[key.productGroupId]?.toMutableList() ?: return@forEach
            // Every item's flag is assigned, so an item flagged before but missing from wishlist
            // is set back to false; contains scans the whole list for each item.
            products.forEach { it.wishlist = wishlist.contains(it.productId) }
            val index = products.indexOfFirst { it.productId == key.productId }
            // When the key's own product is not in its group, the group keeps its order.
            if (index != -1) {
                products.add(0, products.removeAt(index))
            }
            // The key already exists in the LinkedHashMap, so this replaces the value without
            // changing key order, and it is not a structural change to the map being iterated, so
            // the loop goes on.
            this.products[key] = products
        }
    }

    /**
     * Keeps map order and drops null and empty lists, so {p1: [a], p2: null, p3: []} gives [[a]].
     */
    fun nonEmptyItemLists(): List<List<STRProductItem>> {
        val productItemLists = products.entries.map { it.value }.filterNotNull()
        return productItemLists.filter { it.isNotEmpty() }
    }

    val wishlistIcons: WishlistIconRes
        get() {
            // Matches exact strings only, so "bookmark" and "star" pick their icons and any other
            // value, including one with different letter case, falls back to the heart pair.
            return when (wishlistIcon) {
                "bookmark" -> WishlistIconRes(
                    icon = R.drawable.st_wishlist_bookmark,
                    filledIcon = R.drawable.st_wishlist_bookmark_filled
                )
                "star" -> WishlistIconRes(
                    icon = R.drawable.st_wishlist_star,
                    filledIcon = R.drawable.st_wishlist_star_filled
                )
                else -> WishlistIconRes(
                    icon = R.drawable.st_wishlist_heart,
                    filledIcon = R.drawable.st_wishlist_heart_filled
                )
            }
        }

    /**
     * The text starts with PeltedorProductLayerItem rather than the class name and lists the
     * constructor properties in declaration order.
     */
    override fun toString(): String = "PeltedorProductLayerItem(products=$products, " +
            "ctaType=$ctaType, bottomSheetPurchaseButtonText=$bottomSheetPurchaseButtonText, " +
            "bottomSheetPurchaseButtonBgColor=$bottomSheetPurchaseButtonBgColor, " +
            "bottomSheetPurchaseButtonTextColor=$bottomSheetPurchaseButtonTextColor, " +
            "isBottomSheetPurchaseButtonIconVisible=$isBottomSheetPurchaseButtonIconVisible, " +
            "bottomSheetPurchaseButtonIcon=$bottomSheetPurchaseButtonIcon, " +
            "isBottomSheetQuantityVisible=$isBottomSheetQuantityVisible, " +
            "isBottomSheetDescriptionVisible=$isBottomSheetDescriptionVisible, " +
            "isBottomSheetSalesPriceVisible=$isBottomSheetSalesPriceVisible, " +
            "isBottomSheetPriceVisible=$isBottomSheetPriceVisible, " +
            "bottomSheetMaxVariantCount=$bottomSheetMaxVariantCount, " +
            "bottomSheetDescriptionTitle=$bottomSheetDescriptionTitle, " +
            "successButtonCartText=$successButtonCartText, " +
            "successButtonBackText=$successButtonBackText, " +
            "successMessage=$successMessage, " +
            "isSuccessIconVisible=$isSuccessIconVisible, " +
            "successCartButtonBgColor=$successCartButtonBgColor, " +
            "successCartButtonTextColor=$successCartButtonTextColor, " +
            "isSuccessCartButtonIconVisible=$isSuccessCartButtonIconVisible, " +
            "successCartButtonIcon=$successCartButtonIcon, " +
            "successBackButtonTextColor=$successBackButtonTextColor, " +
            "successBackButtonBgColor=$successBackButtonBgColor, " +
            "checkoutButtonText=$checkoutButtonText, " +
            "totalText=$totalText, " +
            "isWishlistIconVisible=$isWishlistIconVisible, " +
            "wishlistRemovedMessage=$wishlistRemovedMessage, " +
            "wishlistAddedMessage=$wishlistAddedMessage, " +
            "wishlistIcon=$wishlistIcon" +
            ")"

    /**
     * The class is final, so an `is` check is enough and equality stays symmetric.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is ProductLayerItem -> checkDataEquality(other)
        else -> false
    }

    /**
     * Compares fields in declaration order and returns false at the first difference, so the cheap
     * checks after products only run once the maps match.
     */
    private fun checkDataEquality(item: ProductLayerItem): Boolean = when {
        // Map equality ignores entry order, so two items holding the same entries in a different
        // LinkedHashMap order are equal even though they iterate differently.
        products != item.products -> false
        ctaType != item.ctaType -> false
        bottomSheetPurchaseButtonText != item.bottomSheetPurchaseButtonText -> false
        bottomSheetPurchaseButtonBgColor != item.bottomSheetPurchaseButtonBgColor -> false
        bottomSheetPurchaseButtonTextColor != item.bottomSheetPurchaseButtonTextColor -> false
        isBottomSheetPurchaseButtonIconVisible != item.isBottomSheetPurchaseButtonIconVisible -> false
        bottomSheetPurchaseButtonIcon != item.bottomSheetPurchaseButtonIcon -> false
        isBottomSheetQuantityVisible != item.isBottomSheetQuantityVisible -> false
        isBottomSheetDescriptionVisible != item.isBottomSheetDescriptionVisible -> false
        isBottomSheetSalesPriceVisible != item.isBottomSheetSalesPriceVisible -> false
        isBottomSheetPriceVisible != item.isBottomSheetPriceVisible -> false
        bottomSheetMaxVariantCount != item.bottomSheetMaxVariantCount -> false
        bottomSheetDescriptionTitle != item.bottomSheetDescriptionTitle -> false
        successButtonCartText != item.successButtonCartText -> false
        successButtonBackText != item.successButtonBackText -> false
        successMessage != item.successMessage -> false
        isSuccessIconVisible != item.isSuccessIconVisible -> false
        successCartButtonBgColor != item.successCartButtonBgColor -> false
        successCartButtonTextColor != item.successCartButtonTextColor -> false
        isSuccessCartButtonIconVisible != item.isSuccessCartButtonIconVisible -> false
        successCartButtonIcon != item.successCartButtonIcon -> false
        successBackButtonTextColor != item.successBackButtonTextColor -> false
        successBackButtonBgColor != item.successBackButtonBgColor -> false
        checkoutButtonText != item.checkoutButtonText -> false
        totalText != item.totalText -> false
        // This field is nullable, so null equals only null and differs from both true and false.
        isWishlistIconVisible  != item.isWishlistIconVisible  -> false
        wishlistRemovedMessage != item.wishlistRemovedMessage -> false
        wishlistAddedMessage   != item.wishlistAddedMessage   -> false
        wishlistIcon           != item.wishlistIcon           -> false
        else -> true
    }

    /**
     * Uses the usual multiply-by-31 chain over the same fields that equals checks, so equal items
     * hash alike; a map's hash is the sum of its entry hashes, so entry order has no effect here
     * either. For example, with only two fields the result would be products.hashCode() * 31 +
     * ctaType.hashCode(); Int overflow wraps and does no harm. Because products can be rewritten
     * by applyWishlistState, the value follows the map's current contents.
     */
    override fun hashCode(): Int = products.hashCode().times(31).plus(ctaType.hashCode())
        .times(31).plus(bottomSheetPurchaseButtonText.hashCode())
        .times(31).plus(bottomSheetPurchaseButtonBgColor.hashCode())
        .times(31).plus(bottomSheetPurchaseButtonTextColor.hashCode())
        .times(31).plus(if (isBottomSheetPurchaseButtonIconVisible) 1 else 0)
        .times(31).plus(bottomSheetPurchaseButtonIcon.hashCode())
        .times(31).plus(if (isBottomSheetQuantityVisible) 1 else 0)
        .times(31).plus(if (isBottomSheetDescriptionVisible) 1 else 0)
        .times(31).plus(if (isBottomSheetSalesPriceVisible) 1 else 0)
        .times(31).plus(if (isBottomSheetPriceVisible) 1 else 0)
        .times(31).plus(bottomSheetMaxVariantCount.hashCode())
        .times(31).plus(bottomSheetDescriptionTitle.hashCode())
        .times(31).plus(successButtonCartText.hashCode())
        .times(31).plus(successButtonBackText.hashCode())
        .times(31).plus(successMessage.hashCode())
        .times(31).plus(if (isSuccessIconVisible) 1 else 0)
        .times(31).plus(successCartButtonBgColor.hashCode())
        .times(31).plus(successCartButtonTextColor.hashCode())
        .times(31).plus(if (isSuccessCartButtonIconVisible) 1 else 0)
        .times(31).plus(successCartButtonIcon.hashCode())
        .times(31).plus(successBackButtonTextColor.hashCode())
        .times(31).plus(successBackButtonBgColor.hashCode())
        .times(31).plus(checkoutButtonText.hashCode())
        .times(31).plus(totalText.hashCode())
        .times(31).plus(isWishlistIconVisible.hashCode())
        .times(31).plus(wishlistRemovedMessage.hashCode())
        .times(31).plus(wishlistAddedMessage.hashCode())
        .times(31).plus(wishlistIcon.hashCode())

    /**
     * Takes the kind number 21, which layerSerializer in the companion also uses.
     */
    object Serializer : KindSerializer<ProductLayerItem>(21)

    companion object {
        // @JvmField makes Java code see these as plain static fields rather than getter calls on
        // Companion.
        @JvmField
        val layerSerializer = PeltedorSerializer(21)

        // The layer is described as one primitive string named PeltedorProductLayer, not as a
        // structure with fields.
        @JvmField
        val layerDescriptor: SerialDescriptor = PrimitiveSerialDescriptor("PeltedorProductLayer", PrimitiveKind.STRING)

        // Only "cart" and "purse" have their own icons, and any other value gives the shopping
        // bag.
        @DrawableRes
        @JvmStatic
        fun ctaIconRes(value: String): Int = when (value) {
            "cart" -> R.drawable.st_product_icon_shopping_cart
            "purse" -> R.drawable.st_product_icon_purse_icon
            else -> R.drawable.st_product_icon_shopping_bag
        }
    }
}
