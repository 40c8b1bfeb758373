/*
 * Holds the product detail screen's data as one immutable value and flattens it into an Android
 * Parcel so it can be passed between components. writeToParcel writes every property in
 * declaration order: strings directly, booleans as 1 or 0 ints, ids as longs, prices as doubles,
 * and collections as a size count followed by their entries. Nested models write themselves
 * through their own writeToParcel. Reading back goes through CREATOR, which must consume the same
 * values in exactly this order and with these types, so any added, removed or reordered field has
 * to change on both sides together.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SearchOptionSummaryDataUiModel
import app.parcel.ProductUiModelCreator

/**
 * Every parameter has a default, so ProductDetailUiModel() builds an empty instance: strings are
 * empty, collections are empty, ids and counts such as modelId, brandId and availableStock are -1,
 * and nested models are filled with empty or -1 values.
 */
data class ProductDetailUiModel(
    val brand: String = "",
    val bodySizeSuggestion: String = "",
    val categoryName: String = "",
    val compositionList: HashMap<String, String> = hashMapOf(),
    val isFavourite: Boolean = false,
    val isInstallmentRestricted: Boolean = false,
    val isNew: Boolean = false,
    val isOutlet: Boolean = false,
    val modelCode: String = "",
    val productCode: String = "",
    val modelDescription: String = "",
    val modelId: Long = -1,
    val optionList: List<OptionUiModel> = arrayListOf(),
    val pictureList: List<PictureUiModel> = arrayListOf(),
    val price: PriceUiModel = PriceUiModel("", "", "", 0.0, 0.0, 0.0, -1, -1, false, "", -1, "", "", false),
    val productGroup: String = "",
    val propertyList: HashMap<String, String> = hashMapOf(),
    val sizeChartLink: String = "",
    val isAdded: Boolean = false,
    val sizeList: List<SizeUiModel> = arrayListOf(),
    val title: String = "",
    val modelTitle: String = "",
    val healthyTouchUrl: String = "",
    val healthyTouchBanner: String = "",
    val returnableText: String = "",
    val deliveryText: String = "",
    val isBodySizeExist: Boolean = false,
    val findBodySizeResult: FindBodySizeResultUiModel = FindBodySizeResultUiModel(
        "",
        arrayListOf(),
        arrayListOf(),
        arrayListOf(),
        BodySizeStatementResultUiModel(
            FirstUiModel("", "", ""),
            SecondUiModel("", "", "", "", ""),
            ThirdUiModel("", "")
        )
    ),
    val supplier: SupplierUiModel = SupplierUiModel(-1, "", "", "", "", "", ""),
    val isBrandStockActive: Boolean = false,
    val brandId: Long = -1,
    val brandList: List<BrandDetailUiModel> = arrayListOf(),
    val unitSalePrice: Double = 0.0,
    val campaignPrice: Double = 0.0,
    val color: String = "",
    val gender: String = "",
    val fabric: String = "",
    val pattern: String = "",
    val material: String = "",
    val discountInfo: DiscountInfoUiModel = DiscountInfoUiModel(),
    val percentDiscountInfo: PercentDiscountInfoUiModel = PercentDiscountInfoUiModel(),
    val optionId: Long = -1,
    val imageUrl: String = "",
    val brandPropertyDescription: String = "",
    val availableStock: Int = -1,
    val genderId: Long = -1,
    val returnPeriod: Int = -1,
    val isReturnable: Boolean = false,
    val modelCodeClient: String = "",
    val is3dDisplay: Boolean = false,
    val isMixAsortie: Boolean = false,
    val selectedBodySize: SizesUiModel = SizesUiModel(),
    val isStockActive: Boolean = false,
    val hasSizeBasedCampaign: Boolean = false,
    val sizeBasedMessage: String = "",
    val shareUrl: String = "",
    val encodedShareUrl: String = "",
    val crossBorderText: String = "",
    val isClarificationTextEnabled: Boolean = false,
    val isSimilarEnabled: Boolean = false,
    val sizeBadge: ArrayList<BadgeTagUiModel> = arrayListOf(),
    val searchOptionSummary: SearchOptionSummaryDataUiModel = SearchOptionSummaryDataUiModel(emptyList()),
    val cargoInfo: CargoInfoUiModel = CargoInfoUiModel(),
    val returnMessage: List<PropertiesReturnUiModel> = arrayListOf(),
    val hasSimilarProducts: Boolean = false ) : Parcelable {

  // Returning 0 declares that the parcel carries no special objects such as file descriptors.
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(brand)
      writeString(bodySizeSuggestion)
      writeString(categoryName)
      // A map is written as its entry count followed by alternating keys and values, so a map with
      // two entries writes the int 2 and then four strings. The reader can rebuild the map from
      // these pairs, so HashMap iteration order does not affect the restored contents.
      writeInt(compositionList.size)
      for ((key, value) in compositionList) {
        writeString(key)
        writeString(value)
      }
      // Booleans go out as ints, so isFavourite = true writes 1 and false writes 0.
      writeInt(if (isFavourite) 1 else 0)
      writeInt(if (isInstallmentRestricted) 1 else 0)
      writeInt(if (isNew) 1 else 0)
      writeInt(if (isOutlet) 1 else 0)
      writeString(modelCode)
      writeString(productCode)
      writeString(modelDescription)
      writeLong(modelId)
      // Each element writes itself directly after the count, with no per-element type or null
      // marker. The reader must therefore read the count and then exactly that many OptionUiModel
      // records with the matching reader.
      writeInt(optionList.size)
      for (option in optionList) {
        option.writeToParcel(dest, flags)
      }
      writeInt(pictureList.size)
      for (picture in pictureList) {
        picture.writeToParcel(dest, flags)
      }
      // Nested objects are written inline with no presence flag. This works because the Kotlin
      // type is non-null and has a default, so price is always present.
      price.writeToParcel(dest, flags)
      writeString(productGroup)
      writeInt(propertyList.size)
      for ((key, value) in propertyList) {
        writeString(key)
        writeString(value)
      }
      writeString(sizeChartLink)
      writeInt(if (isAdded) 1 else 0)
      writeInt(sizeList.size)
      for (size in sizeList) {
        size.writeToParcel(dest, flags)
      }
      writeString(title)
      writeString(modelTitle)
      writeString(healthyTouchUrl)
      writeString(healthyTouchBanner)
      writeString(returnableText)
      writeString(deliveryText)
      writeInt(if (isBodySizeExist) 1 else 0)
      // findBodySizeResult writes its own nested lists and statement models here, so its whole
      // layout sits between isBodySizeExist and supplier in the stream.
      findBodySizeResult.writeToParcel(dest, flags)
      supplier.writeToParcel(dest, flags)
      writeInt(if (isBrandStockActive) 1 else 0)
      writeLong(brandId)
      writeInt(brandList.size)
      for (brandDetail in brandList) {
        brandDetail.writeToParcel(dest, flags)
      }
      writeDouble(unitSalePrice)
      writeDouble(campaignPrice)
      writeString(color)
      writeString(gender)
      writeString(fabric)
      writeString(pattern)
      writeString(material)
      discountInfo.writeToParcel(dest, flags)
      percentDiscountInfo.writeToParcel(dest, flags)
      writeLong(optionId)
      writeString(imageUrl)
      writeString(brandPropertyDescription)
      // A missing stock count still travels as the plain int -1, and the reader gets -1 back
      // rather than null.
      writeInt(availableStock)
      writeLong(genderId)
      writeInt(returnPeriod)
      writeInt(if (isReturnable) 1 else 0)
      writeString(modelCodeClient)
      writeInt(if (is3dDisplay) 1 else 0)
      writeInt(if (isMixAsortie) 1 else 0)
      selectedBodySize.writeToParcel(dest, flags)
      writeInt(if (isStockActive) 1 else 0)
      writeInt(if(hasSizeBasedCampaign)1 else 0)
      writeString(sizeBasedMessage)
      writeString(shareUrl)
      writeString(encodedShareUrl)
      writeString(crossBorderText)
      writeInt(if (isClarificationTextEnabled) 1 else 0)
      writeInt(if (isSimilarEnabled) 1 else 0)
      // sizeBadge follows the same pattern as the other lists: first the count, then each
      // BadgeTagUiModel's own fields.
      writeInt(sizeBadge.size)
      for (badge in sizeBadge) {
        badge.writeToParcel(dest, flags)
      }
      searchOptionSummary.writeToParcel(dest, flags)
      cargoInfo.writeToParcel(dest, flags)
      writeInt(returnMessage.size)
      for (message in returnMessage) {
        message.writeToParcel(dest, flags)
      }
      // This is the last value in the stream, and the reader's final read must match it. A new
      // field is easiest to add here and at the same position in the reader.
      writeInt(if (hasSimilarProducts) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductDetailUiModel> = ProductUiModelCreator(7)
  }
}
