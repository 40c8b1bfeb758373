/*
 * Gathers the state of the product detail header image area in one parcelable value: images,
 * pictures, current and default badges, supplier and option references, favourite and stock flags,
 * basket, share URLs, event info and detail model. Every property has a default, so
 * ProductHeaderImageUiModel() builds an empty state with supplierId and optionRef at -1L.
 */
package com.lcw.feature.product.domain.model.productDetail.model

import android.os.Parcelable
import com.lcw.feature.product.domain.model.product.OptionUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductHeaderImageUiModel(
    val headerImageList: List<ProductDetailHeadImageUiModel> = emptyList(),
    val pictureList: List<String> = emptyList(),
    val badgeList: List<BadgesUiModel> = emptyList(),
    val defaultBadgeList: List<BadgesUiModel> = emptyList(),
    val supplierId: Long = -1L,
    val optionRef: Long = -1L,
    val isFavorite: Boolean = false,
    val selectedOption: OptionUiModel = OptionUiModel(),
    val isStockActive: Boolean = false,
    val slideBasketUiModel: AddToBasketUiModel = AddToBasketUiModel(),
    val shareUrl: String = "",
    val encodedShareUrl: String = "",
    val productEventInfoUiModel: ProductEventInfoUiModel = ProductEventInfoUiModel(),
    val productDetailUiModel: ProductDetailUiModel = ProductDetailUiModel(),
) : Parcelable {
    companion object {
        /**
         * Declared inside the companion, so callers outside this class must import it through the
         * companion before calling it on an instance.
         */
        fun ProductHeaderImageUiModel.withBadgeList(
            badgeList: List<BadgesUiModel>,
        ): ProductHeaderImageUiModel {
            // All arguments except badgeList pass the current values, so this equals
            // copy(badgeList = badgeList). For example, an instance with two defaultBadgeList
            // entries called with an empty list returns no badges and still has both defaults.
            return copy(
                headerImageList = headerImageList,
                pictureList = pictureList,
                badgeList = badgeList,
                defaultBadgeList = defaultBadgeList,
                supplierId = supplierId,
                optionRef = optionRef,
                isFavorite = isFavorite,
                selectedOption = selectedOption,
                isStockActive = isStockActive,
                slideBasketUiModel = slideBasketUiModel,
                shareUrl = shareUrl,
                encodedShareUrl = encodedShareUrl,
                productEventInfoUiModel = productEventInfoUiModel,
                productDetailUiModel = productDetailUiModel,
            )
        }
    }
}
