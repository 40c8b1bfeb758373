package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ProductUiModelCreator
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel

/**
 * One product of a list or grid, as mapped from a product DTO. The fields travel in constructor
 * order; ProductUiModelCreator kind 8 reads them back.
 */
data class ProductItemUiModel(
    val currentPrice: Double,
    val categoryId: Long,
    val gender: String,
    val optionProductTitle: String,
    val mainColorName: String,
    val colorTitle: String,
    val iconImageUrl: String,
    val discountRatio: Int,
    val currency: String,
    val totalStock: Int,
    val hasSimilarProducts: Boolean,
    val similarProductOptionIds: List<Long>,
    val badge: BadgeUiModel,
    val priceStatus: Int,
    val bottomBadges: List<BottomBadgesUiModel>,
    val size: SizesUiModel,
    val buttonData: ButtonDataUiModel,
    val heights: HeightsUiModel,
    val sizeText: String,
    val isSizeDropdownActive: Boolean,
    val avgScore: Float,
    val productIndex: Int,
    val pageIndex: Int,
    val rank: Double,
    val optionRef: Long,
    val supplierId: Long,
    val reviewCount: Int,
    val avgScoreAsDouble: Float,
    val imageUrl: String,
    val imageUrlList: List<String>,
    val images: List<ImageUiModel>,
    val title: String,
    val brandName: String,
    val stockAlertText: String,
    val badges: List<BadgeTagUiModel>,
    val tulparBadges: List<TulparBadgeUiModel>,
    val favourite: Boolean,
    val modelId: Long,
    val productCode: String,
    val optionId: Long,
    val modelCode: String,
    val productGroup: String,
    val isLiked: Boolean,
    val isOutlet: Boolean,
    val category: ProductCategoryUiModel,
    val categoryName: String,
    val stockAvailable: Boolean,
    val availableStock: Int,
    val addedToBasket: Boolean,
    val channelId: Long,
    val productId: Long,
    val quantity: Int,
    val mixAndMatchActiveFlag: Boolean,
    val mixAndMatchProductModelType: Int,
    val mixAndMatchType: Int,
    val optionColorCount: Boolean,
    val isBrandStockActive: String,
    val brandPropertyDescription: Boolean,
    val isActiveSeason: String,
    val supplierStoreName: Boolean,
    val isCommentFieldActive: Int,
    val mannequinCode: Long,
    val addedOptionId: Long?,
    val isChecked: Boolean,
    val isBodySizeExist: Boolean,
    val is3dDisplay: String,
    val brand: String?,
    val mixBadgeCount: Int,
    val amountInfoUiModel: AmountInfoUiModel,
    val productEventInfo: ProductEventInfoUiModel,
    val isNotifyStockAvailableEnabled: Boolean,
    val colorImageUrl: String,
) : Parcelable {
    /** The colour that the wishlist events report: the main colour's name. */
    val color: String get() = mainColorName

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(currentPrice)
        dest.writeLong(categoryId)
        dest.writeString(gender)
        dest.writeString(optionProductTitle)
        dest.writeString(mainColorName)
        dest.writeString(colorTitle)
        dest.writeString(iconImageUrl)
        dest.writeInt(discountRatio)
        dest.writeString(currency)
        dest.writeInt(totalStock)
        dest.writeInt(if (hasSimilarProducts) 1 else 0)
        dest.writeInt(similarProductOptionIds.size)
        similarProductOptionIds.forEach { dest.writeLong(it) }
        badge.writeToParcel(dest, flags)
        dest.writeInt(priceStatus)
        dest.writeInt(bottomBadges.size)
        bottomBadges.forEach { it.writeToParcel(dest, flags) }
        size.writeToParcel(dest, flags)
        buttonData.writeToParcel(dest, flags)
        heights.writeToParcel(dest, flags)
        dest.writeString(sizeText)
        dest.writeInt(if (isSizeDropdownActive) 1 else 0)
        dest.writeFloat(avgScore)
        dest.writeInt(productIndex)
        dest.writeInt(pageIndex)
        dest.writeDouble(rank)
        dest.writeLong(optionRef)
        dest.writeLong(supplierId)
        dest.writeInt(reviewCount)
        dest.writeFloat(avgScoreAsDouble)
        dest.writeString(imageUrl)
        dest.writeStringList(imageUrlList)
        dest.writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(title)
        dest.writeString(brandName)
        dest.writeString(stockAlertText)
        dest.writeInt(badges.size)
        badges.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tulparBadges.size)
        tulparBadges.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (favourite) 1 else 0)
        dest.writeLong(modelId)
        dest.writeString(productCode)
        dest.writeLong(optionId)
        dest.writeString(modelCode)
        dest.writeString(productGroup)
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(if (isOutlet) 1 else 0)
        category.writeToParcel(dest, flags)
        dest.writeString(categoryName)
        dest.writeInt(if (stockAvailable) 1 else 0)
        dest.writeInt(availableStock)
        dest.writeInt(if (addedToBasket) 1 else 0)
        dest.writeLong(channelId)
        dest.writeLong(productId)
        dest.writeInt(quantity)
        dest.writeInt(if (mixAndMatchActiveFlag) 1 else 0)
        dest.writeInt(mixAndMatchProductModelType)
        dest.writeInt(mixAndMatchType)
        dest.writeInt(if (optionColorCount) 1 else 0)
        dest.writeString(isBrandStockActive)
        dest.writeInt(if (brandPropertyDescription) 1 else 0)
        dest.writeString(isActiveSeason)
        dest.writeInt(if (supplierStoreName) 1 else 0)
        dest.writeInt(isCommentFieldActive)
        dest.writeLong(mannequinCode)
        if (addedOptionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(addedOptionId)
        }
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(if (isBodySizeExist) 1 else 0)
        dest.writeString(is3dDisplay)
        dest.writeString(brand)
        dest.writeInt(mixBadgeCount)
        amountInfoUiModel.writeToParcel(dest, flags)
        productEventInfo.writeToParcel(dest, flags)
        dest.writeInt(if (isNotifyStockAvailableEnabled) 1 else 0)
        dest.writeString(colorImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = ProductUiModelCreator<ProductItemUiModel>(8)
    }
}
