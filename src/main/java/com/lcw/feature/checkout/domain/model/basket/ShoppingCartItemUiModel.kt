/*
 * A parcelable basket line item carrying product, seller, stock, price and discount data, plus
 * text ids and a list position derived from its own fields. Every property has a default, so
 * partial instances can be built: numeric ids and counts default to -1, strings to empty, and the
 * nested models to their no-argument instances.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties to the parcel, so the nested models and
 * DiscountUiModel must themselves be parcelable; the getters in the body are recomputed after
 * unparceling.
 */
@Parcelize
data class ShoppingCartItemUiModel(
    val optionRef: Long = -1L,
    val brand: String = "",
    val categoryName: String = "",
    val color: String = "",
    val colorCode: String = "",
    val currencySymbol: String = "",
    val discountMessages: ArrayList<String> = ArrayList(),
    val discountRatio: Double = -1.0,
    val fabric: String = "",
    val height: String = "",
    val deliveryType: Int? = null,
    val icon: String = "",
    val id: Long = -1L,
    val image: String = "",
    val isGiftable: Boolean = false,
    val isGiftableProductForGiftBoxWarning: String = "",
    val isInstallmentRestricted: Boolean = false,
    val isPromotionProduct: Boolean = false,
    val isSelectablePromotion: Boolean = false,
    val isReturnable: Boolean = false,
    val itemId: Long = -1L,
    val mainColorName: String = "",
    val material: String = "",
    val modelCode: String = "",
    val modelId: Long = -1L,
    val modelTitle: String = "",
    val optionId: Long = -1L,
    val pattern: String = "",
    val productGroup: String = "",
    val productId: Long = -1L,
    val quantity: Int = -1,
    val returnableMessage: String = "",
    val returnableDetailMessage: String = "",
    val sellerId: Long = -1L,
    val sellerName: String = "",
    val shoppingCartItemId: Long = -1L,
    val size: String = "",
    val stock: Int = -1,
    val stockAlertText: String = "",
    val title: String = "",
    val isPreOrder: Boolean = false,
    val isChangeableItem: Boolean = false,
    val isDeletableItem: Boolean = false,
    val isSelectableItem: Boolean = false,
    val isSelectedItem: Boolean = false,
    val isSwipeAnimationShown: Boolean = false,
    val productEventInfoUiModel: ProductEventInfoUiModel = ProductEventInfoUiModel(),
    val amountInfoUiModel: AmountInfoUiModel = AmountInfoUiModel(),
    val price: Double = -1.0,
    val discounts: List<DiscountUiModel> = emptyList()
) : Parcelable {
    /** The model's and option's ids as text, and the list the item is shown in, as the product event mapper reads them. */
    val productCode: String get() = modelId.toString()
    // An unset optionId gives the text "-1" here, not an empty string.
    val optionCode: String get() = optionId.toString()
    // Read through on every access, so it only changes when copy replaces productEventInfoUiModel.
    val listName: String get() = productEventInfoUiModel.itemListName
    // Body properties stay out of the data class's equals, hashCode and copy, but still follow the
    // nested model they read from.
    val listIndex: Int get() = productEventInfoUiModel.index
}
