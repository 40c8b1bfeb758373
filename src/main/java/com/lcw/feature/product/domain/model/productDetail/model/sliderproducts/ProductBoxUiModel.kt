package com.lcw.feature.product.domain.model.productDetail.model.sliderproducts

import android.annotation.SuppressLint
import android.os.Parcelable

import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.ImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR that lint expects to find written by hand, hence the
 * suppression. Every parameter has a default, so a no-argument instance is possible. copy() is
 * shallow, so copies share the same MutableLists, and changing one instance's list also changes
 * the other's.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ProductBoxUiModel(
    val title: String = "",
    val brandName: String = "",
    val stockAvailable: Boolean = false,
    val imageUrlList: MutableList<String> = mutableListOf(),
    val imageList: MutableList<ImageUiModel> = mutableListOf(),
    val imageUrl: String = "",
    val optionColorCount: Int = -1,
    val optionId: Long = -1L,
    val modelId: Long = -1L,
    val stockAlertText: String = "",
    val badgeList: MutableList<BadgesUiModel> = mutableListOf(),
    val tulparBadgeList: MutableList<BadgesUiModel> = mutableListOf(),
    val selectedImageIndex: Int = -1,
    val optionSpecialProperty: Int = -1,
    val supplierId: Long = -1L,
    val optionRef: Long = -1L,
    val productId: Long = -1L,
    val rating: Float = 0F,
    val ratingCount: Int = 0,
    val pageTitle: String = "",
    val amountInfoUiModel: AmountInfoUiModel = AmountInfoUiModel(),
    val categoryName: String = "",
    val currencySymbol: String = "",
    val productEventInfo: ProductEventInfoUiModel = ProductEventInfoUiModel(),
    val isNotifyStockAvailableEnabled: Boolean = false,
    val globalOptionId: Long = -1L,
    val colorImageUrl: String = ""
) : Parcelable {
    /**
     * The form the shop-the-look quick look request builds its copy of a product by
     * (app.masterpass.otp.PaymentSuspendLambda kind 26): the name (the title), the option and the
     * product; every other field keeps its default.
     */
    constructor(name: String, optionId: Long, productId: Long) : this(title = name, optionId = optionId, productId = productId)

    /** The product's analytics details under the name the product list's view model reads them by. */
    val eventInfo: ProductEventInfoUiModel
        get() = productEventInfo

    /** The option's id under the name the product list's adapter tells its items apart by. */
    val recommendId: Long
        get() = optionId

    /** The option's id under the name the search result screen reads it by. */
    val variantId: Long
        get() = optionId

    /** The product's title under the name the favourites screen's basket event reads it by. */
    val name: String
        get() = title

    /** The title under the name the comment summary's events read it by. */
    val productName: String
        get() = title

    /** The price the product sells at: its discounted price, else its price. */
    val currentPrice: String
        get() = amountInfoUiModel.discountedPrice.ifEmpty { amountInfoUiModel.productPrice }

    /** The model's and option's ids as text, and the list the box is shown in, as the product event mapper reads them. */
    val productCode: String get() = modelId.toString()
    val optionCode: String get() = optionId.toString()
    val listName: String get() = productEventInfo.itemListName
    val listIndex: Int get() = productEventInfo.index

    /** Whether the product is in the favourites, as the search result screen's favourite toggle leaves it. */
    @IgnoredOnParcel
    var isFavorite: Boolean = false
}
