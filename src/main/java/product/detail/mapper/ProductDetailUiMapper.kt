/*
 * Turns a ModelOptionResponseUiModel into the view models for a product page: a price and info
 * header, an image header with badges and a slide-to-basket summary, and a properties block made
 * of a description, mannequin text and collapsible sections. Callers use three public builders:
 * buildPriceInfo, buildHeaderImages and buildPropertiesItems. buildProductDescItems is also public
 * and is called again from inside buildCollapseItems. Most values come from the option whose
 * isSelected is true, which is looked up again for each field, while a few come from the first
 * option whatever is selected. Feature flags and localized strings are read fresh on each build,
 * and the class holds no other state, so the builders can run in any order.
 */
package product.detail.mapper

import analytics.events.FeatureFlagReader
import badge.BadgeType
import extensions.orDefault
import extensions.orFalse
import extensions.orZero
import app.locale.LocalizedStrings
import app.parcel2.CollapseType
import numbers.orNegativeOne
import com.lcw.feature.product.domain.model.product.OptionUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCollapseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductContentFeatureUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDescriptionUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailHeadImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductHeaderImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductMannequinUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductPropertiesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesWashClothesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ReturnHygieneUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SearchOptionSummaryDataUiModel
import com.belrator.android.R

/**
 * The class keeps no mutable fields beyond its two collaborators, so a single instance can be
 * reused for repeated builds; stringResourceManager is public and toggleManager is private.
 */
class ProductDetailUiMapper(
    val stringResourceManager: LocalizedStrings,
    private val toggleManager: FeatureFlagReader
) {

    /**
     * Combines the brand, the selected option's prices, rating figures from the search summary and
     * the seller-info flag; isMyRatingsEnabled is passed through to the result unchanged.
     */
    suspend fun buildPriceInfo(
        productResponse: ModelOptionResponseUiModel,
        isMyRatingsEnabled: Boolean
    ): ProductInfoPriceUiModel {
        val productDetailUiModel = productResponse.productDetailUiModel
        // supplierId is read once and used twice, first to choose the brand source in
        // buildBrandName and then as the supplierId field of the result.
        val supplierId = productResponse.productDetailUiModel.supplier.id
        val brand = buildBrandName(
            supplierId,
            productDetailUiModel
        )
        val title = productDetailUiModel.title
        val brandList = productDetailUiModel.brandList
        val storeName = productDetailUiModel.supplier.storeName
        val optionList = productDetailUiModel.optionList
        // The star score averages over every dataList entry, but the comment count, size text and
        // size percentages below read only the first entry.
        val average = buildRatingStar(productDetailUiModel.searchOptionSummary)
        val totalRate = buildTotalComment(productDetailUiModel.searchOptionSummary)
        // The numeric returnPeriod is turned into text before it is inserted into the returnPeriod
        // template, so a value of 14 is passed as "14".
        val returnPeriod =
            stringResourceManager.formatString(R.string.returnPeriod, productDetailUiModel.returnPeriod.toString())
        // Each price field finds the selected option on its own; when no option is selected the
        // price strings become "" and the numeric values fall back through orZero.
        val productPrice = optionList.firstOrNull { it.isSelected }?.amountInfoUiModel?.productPrice ?: ""
        val productPriceValue =
            optionList.firstOrNull { it.isSelected }?.amountInfoUiModel?.productPriceValue.orZero()
        val discountedPrice = optionList.firstOrNull { it.isSelected }?.amountInfoUiModel?.discountedPrice ?: ""
        val discountedPriceValue =
            optionList.firstOrNull { it.isSelected }?.amountInfoUiModel?.discountedPriceValue.orZero()
        // True when the first summary entry is missing, when its totalCommentCount is null, or
        // when it is 0. For example, a count of 0 gives true and a count of 3 gives false. The
        // result feeds isFirstComment.
        val isStarVisible = productDetailUiModel.searchOptionSummary.dataList.firstOrNull()?.totalCommentCount == null
                || productDetailUiModel.searchOptionSummary.dataList.firstOrNull()?.totalCommentCount == 0

        // companyCode and companyId both come from the first brandList entry; when the list is
        // empty the code becomes "" and the id falls back through orNegativeOne.
        val companyCode = brandList.firstOrNull()?.propertyValue ?: ""

        val companyId = brandList.firstOrNull()?.propertyValueId.orNegativeOne()

        // The flag is queried on every call, so a changed flag shows up on the next build without
        // rebuilding the mapper.
        val isSellerInfoEnabled = toggleManager.isFlagEnabled("isSellerInfoShownEnabled")
        // The size-fit text and all three percentages come only from the first summary entry; when
        // there is none, the text is "" and each percentage goes through orZero.
        val sizePercentageTitle = productDetailUiModel.searchOptionSummary.dataList.firstOrNull()?.sizePercentageText ?: ""
        val firstSizePercentage =
            productDetailUiModel.searchOptionSummary.dataList.firstOrNull()?.smallSizePercentage.orZero()
        val secondSizePercentage =
            productDetailUiModel.searchOptionSummary.dataList.firstOrNull()?.exactSizePercentage.orZero()
        val thirdSizePercentage =
            productDetailUiModel.searchOptionSummary.dataList.firstOrNull()?.bigSizePercentage.orZero()

        return ProductInfoPriceUiModel(
            brand = brand,
            productDescription = title,
            starScore = average,
            totalCommentCount = totalRate,
            storeName = storeName,
            returnPeriod = returnPeriod,
            price = productPrice,
            priceValue = productPriceValue,
            discountPrice = discountedPrice,
            discountPriceValue = discountedPriceValue,
            supplierId = supplierId,
            propertyValue = companyCode,
            propertyValueId = companyId,
            isFirstComment = isStarVisible,
            isMyRatingsEnabled = isMyRatingsEnabled,
            isSellerInfoShownEnabled = isSellerInfoEnabled,
            sizePercentageText = sizePercentageTitle,
            smallSizePercentage = firstSizePercentage,
            exactSizePercentage = secondSizePercentage,
            bigSizePercentage = thirdSizePercentage,
        )
    }

    /**
     * A null count is replaced through orDefault and then converted with toString, with no number
     * formatting or pluralizing.
     */
    private fun buildTotalComment(searchOptionSummary: SearchOptionSummaryDataUiModel): String {
        val totalCommentCount = searchOptionSummary.dataList.firstOrNull()?.totalCommentCount
        return totalCommentCount.orDefault().toString()
    }

    // Supplier 1 takes the brand from the brand list, other suppliers use the product's brand
    private fun buildBrandName(
        supplierId: Long,
        productDetailUiModel: ProductDetailUiModel
    ): String {
        val brand = if (supplierId == 1L) {
            // For supplier 1 with an empty brandList the brand ends up as an empty string, not the
            // product's own brand.
            productDetailUiModel.brandList.firstOrNull()?.propertyValue.orEmpty()
        } else {
            productDetailUiModel.brand
        }
        return brand
    }

    /**
     * Averages averageStarScore over all entries, so scores of 4.0 and 5.0 give 4.5. For an empty
     * dataList, Kotlin's average() returns NaN, and that NaN becomes starScore.
     */
    private fun buildRatingStar(searchOptionSummary: SearchOptionSummaryDataUiModel): Float {
        val avarageStarScore = searchOptionSummary.dataList.map {
            it.averageStarScore
        }.average().toFloat()

        return avarageStarScore
    }

    /**
     * Assembles the image header: one head image per picture, the selected option and its ref, the
     * slide-to-basket summary, share URLs, event info and two badge lists.
     */
    suspend fun buildHeaderImages(productResponse: ModelOptionResponseUiModel): ProductHeaderImageUiModel {
        // Makes one head image per picture and keeps the picture order; every image gets the same
        // seeSimilarProduct title, and only visibility differs between them.
        val headerImages = productResponse.productDetailUiModel.pictureList
            .mapIndexed { index, model ->
                ProductDetailHeadImageUiModel(
                    imageUrl = model.extraLargeImage,
                    similarProductTitle = stringResourceManager.getString(R.string.seeSimilarProduct),
                    similarProductVisible = if (productResponse.productDetailUiModel.hasSimilarProducts) {
                        // Only the last picture can show the similar-products entry. With 4
                        // pictures, size minus OFFSET is 3, so only index 3 can be true, and only
                        // when hasSimilarProducts is set and the flag is on. The flag is read once
                        // per picture.
                        toggleManager.isFlagEnabled("isSimilarProductsEnabled").and(
                            other = index == productResponse.productDetailUiModel.pictureList.size.minus(OFFSET)
                        )
                    } else {
                        // When the product has no similar products, every image is hidden and the
                        // flag is not read.
                        false
                    }
                )
            }
        val supplierId: Long = productResponse.productDetailUiModel.supplier.id
        // optionRef comes from the selected option and falls back through orNegativeOne when none
        // is selected.
        val optionRef: Long = productResponse.productDetailUiModel.optionList.firstOrNull { it.isSelected }?.optionRef.orNegativeOne()
        val pictures: List<String> = productResponse.productDetailUiModel.pictureList.map { it.extraLargeImage }
        // When nothing is selected, selectedOption becomes a default-constructed OptionUiModel.
        // optionUiModel a few lines below stays null in that case, and its fields turn into empty
        // strings through orEmpty.
        val selectedOption: OptionUiModel = productResponse.productDetailUiModel.optionList.firstOrNull { it.isSelected } ?: OptionUiModel()
        val isStockActive: Boolean = productResponse.productDetailUiModel.isStockActive
        val optionUiModel = productResponse.productDetailUiModel.optionList.firstOrNull { it.isSelected }
        // The slide-basket brand always comes from the first brandList entry, whatever the
        // supplier, unlike the supplier-dependent choice in buildBrandName.
        val slideBasketUiModel = AddToBasketUiModel(
            brand = productResponse.productDetailUiModel.brandList.firstOrNull()?.propertyValue.orEmpty(),
            title = productResponse.productDetailUiModel.title,
            firstPrice = optionUiModel?.amountInfoUiModel?.productPrice.orEmpty(),
            price = optionUiModel?.amountInfoUiModel?.discountedPrice.orEmpty().ifEmpty {
                // The shown price is the discounted price, or the product price when the discount
                // is empty. With product "100" and discount "", price is "100" and the first price
                // is hidden. With discount "80", price is "80" and firstPrice "100" is visible.
                optionUiModel?.amountInfoUiModel?.productPrice.orEmpty()
            },
            discountedPrice = optionUiModel?.amountInfoUiModel?.discountedPrice.orEmpty(),
            imageUrl = productResponse.productDetailUiModel.pictureList.firstOrNull()?.mediumImage.orEmpty(),
            color = optionUiModel?.color.orEmpty(),
            isFirstPriceVisible = optionUiModel?.amountInfoUiModel?.discountedPrice.isNullOrEmpty().not()
        )
        // Both the plain share URL and the encoded one are copied through as-is; no encoding
        // happens here.
        val shareUrl = productResponse.productDetailUiModel.shareUrl
        val encodedShareUrl = productResponse.productDetailUiModel.encodedShareUrl
        val optionsList = productResponse.productDetailUiModel.optionList
        // Event info comes from the first option even when another option is selected; an empty
        // option list gives a default ProductEventInfoUiModel.
        val productEventInfo = optionsList.firstOrNull()?.productEventInfo ?: ProductEventInfoUiModel()
        // The badge order is fixed. First comes a LAST_X_PRODUCTS badge when the stock alert text
        // is non-empty, then badgeList entries with a non-empty mobileApp, then tulparBadgeList
        // entries with a non-empty iconUrl. listOfNotNull drops missing groups before flatten, and
        // no selected option gives an empty list.
        val badgeList = optionsList.firstOrNull { it.isSelected }?.let { selectedOption ->
            listOfNotNull(
                selectedOption.stockAlertText.takeIf { it.isNotEmpty() }?.let {
                    listOf(
                        BadgesUiModel(
                            text = selectedOption.stockAlertText,
                            type = BadgeType.LAST_X_PRODUCTS,
                        )
                    )
                },
                selectedOption.badgeList?.filter { it.mobileApp.isNotEmpty() }?.map {
                    // The text is the fixed string "BADGE" for image badges; the image URL carries
                    // what is shown.
                    BadgesUiModel(
                        text = "BADGE",
                        imageUrl = it.mobileApp,
                        type = BadgeType.BADGE,
                    )
                },
                selectedOption.tulparBadgeList?.filter { it.iconUrl.isNotEmpty() }?.map {
                    BadgesUiModel(
                        text = "BADGE",
                        imageUrl = it.iconUrl,
                        type = BadgeType.BADGE,
                    )
                },
            ).flatten()
        }.orEmpty()

        val currentOption = optionsList.firstOrNull { it.isSelected }
        // Built with the same steps from the same selected option as badgeList, so when mapping
        // finishes the two lists hold equal content.
        val defaultBadgeList = currentOption?.let { optionUiModel ->
            listOfNotNull(
                optionUiModel.stockAlertText.takeIf { it.isNotEmpty() }?.let {
                    listOf(
                        BadgesUiModel(
                            text = optionUiModel.stockAlertText,
                            type = BadgeType.LAST_X_PRODUCTS,
                        )
                    )
                },
                optionUiModel.badgeList?.filter { it.mobileApp.isNotEmpty() }?.map {
                    BadgesUiModel(
                        text = "BADGE",
                        imageUrl = it.mobileApp,
                        type = BadgeType.BADGE,
                    )
                },
                optionUiModel.tulparBadgeList?.filter { it.iconUrl.isNotEmpty() }?.map {
                    BadgesUiModel(
                        text = "BADGE",
                        imageUrl = it.iconUrl,
                        type = BadgeType.BADGE,
                    )
                },
            ).flatten()
        }.orEmpty()
        // The full productDetailUiModel is attached as well, next to the fields already extracted
        // from it.
        val headerImageUiModel = ProductHeaderImageUiModel(
            headerImageList = headerImages,
            supplierId = supplierId,
            optionRef = optionRef,
            pictureList = pictures,
            selectedOption = selectedOption,
            isStockActive = isStockActive,
            slideBasketUiModel = slideBasketUiModel,
            shareUrl = shareUrl,
            encodedShareUrl = encodedShareUrl,
            productEventInfoUiModel = productEventInfo,
            badgeList = badgeList,
            defaultBadgeList = defaultBadgeList,
            productDetailUiModel = productResponse.productDetailUiModel,
        )
        return headerImageUiModel
    }

    /**
     * Builds the description block with its read-more flag and mannequin text, the ordered
     * collapse sections, and the return and hygiene data.
     */
    suspend fun buildPropertiesItems(
        productResponse: ModelOptionResponseUiModel,
        isStoreStockVisible: Boolean,
        isCampaignVisible: Boolean,
    ): ProductPropertiesUiModel {
        val modelCode = productResponse.productDetailUiModel.modelCodeClient
        // The selected option's description fragments are merged by toPlainText; no selected
        // option, or a null description list, gives "".
        val description = productResponse.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionDescriptionList
            ?.map { it.description }?.toPlainText()
            .orEmpty()
        // Builds the same plain text again and compares its length with maxLineText; a null at any
        // step gives false through orFalse.
        val isTextMoreButtonVisible = productResponse.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionDescriptionList
            ?.map { it.description }?.toPlainText()?.length?.let {
                it > maxLineText
            }.orFalse()

        // Pairs each localized label with its measurement, drops empty values and joins the rest
        // with spaces. For example, chest "90", waist "", hip "95" and length "" give "<chest
        // label> 90 <hip label> 95". If every value is empty, or there is no plus info, the result
        // is "".
        val plusInfo = productResponse.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionPlusMannequinInfo
            ?.let { plm ->
                listOf(
                    stringResourceManager.getString(R.string.chest) to plm.chest,
                    stringResourceManager.getString(R.string.waist) to plm.waist,
                    stringResourceManager.getString(R.string.hip) to plm.hip,
                    stringResourceManager.getString(R.string.length) to plm.length,
                ).filter { (_, value) -> value.isNotEmpty() }
                    .joinToString(" ") { (label, value) -> "$label $value" }
            }.orEmpty()


        // Same label-value join as the plus text, but from optionMannequinInfo.
        val info = productResponse.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionMannequinInfo
            ?.let { mi ->
                listOf(
                    stringResourceManager.getString(R.string.chest) to mi.chest,
                    stringResourceManager.getString(R.string.waist) to mi.waist,
                    stringResourceManager.getString(R.string.hip) to mi.hip,
                    stringResourceManager.getString(R.string.length) to mi.length,
                ).filter { (_, value) -> value.isNotEmpty() }
                    .joinToString(" ") { (label, value) -> "$label $value" }
            }.orEmpty()

        // Only the regular mannequin legacy values are filled here; this mannequin model gets no
        // plus legacy values, which buildProductDescItems does supply.
        val legacyValue = productResponse.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionMannequinInfo?.legacySizeValue.orEmpty()

        val legacySizeInfo = productResponse.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionMannequinInfo?.legacySize.orEmpty()

        val mannequinModel = ProductMannequinUiModel(
            mannequinInfoText = info,
            mannequinInfoPlusText = plusInfo,
            legacyValue = legacyValue,
            legacySizeValue = legacySizeInfo
        )

        val productDescUiModel = ProductDescriptionUiModel(
            productCode = modelCode,
            productDescription = description,
            isProductDescReadMore = isTextMoreButtonVisible,
            productMannequin = mannequinModel,
        )
        // The collapsible sections are built with the same visibility flags this method received.
        val modelList = buildCollapseItems(
            productResponse,
            isStoreStockVisible = isStoreStockVisible,
            isCampaignVisible = isCampaignVisible
        )
        // Return and hygiene values are copied straight from the product detail without any
        // change.
        val returnHygieneModel = ReturnHygieneUiModel(
            returnHygieneText = productResponse.productDetailUiModel.returnableText,
            isReturnable = productResponse.productDetailUiModel.isReturnable,
            returnPeriod = productResponse.productDetailUiModel.returnPeriod
        )

        val propertiesUiModel = ProductPropertiesUiModel(
            productDescriptionUiModel = productDescUiModel,
            contentPropertyList = modelList,
            returnHygiene = returnHygieneModel,
        )
        return propertiesUiModel
    }

    /**
     * The order of the add calls sets the section order: product description, then cargo and
     * return, then store stock if visible, then campaigns if present.
     */
    private suspend fun buildCollapseItems(
        productResponse: ModelOptionResponseUiModel,
        isStoreStockVisible: Boolean,
        isCampaignVisible: Boolean
    ): List<ProductCollapseUiModel> {
        val collapseModels = arrayListOf<ProductCollapseUiModel>()

        // Property entries come before composition entries, and each row is the bullet, two spaces
        // and then "key: value". For example, key "Fabric" with value "Cotton" gives "●  Fabric:
        // Cotton".
        val productDetailConstructList = buildList {
            productResponse.productDetailUiModel.propertyList.forEach { item ->
                add("${bulletPoint}  ${item.key}: ${item.value}")
            }
            productResponse.productDetailUiModel.compositionList.forEach { item ->
                add("${bulletPoint}  ${item.key}: ${item.value}")
            }
        }

        // The expanded content of this section comes from a full buildProductDescItems call on the
        // same response.
        val productDescItems = ProductCollapseUiModel(
            title = stringResourceManager.getString(R.string.productDescription),
            descriptionList = productDetailConstructList,
            propertiesModelType = CollapseType.PROPERTIES_PRODUCT_DESC,
            productDescUiModel = buildProductDescItems(productResponse)
        )

        // Starts with the returnable text alone, so with the flag off the list holds that one
        // entry.
        val cargoInfo = arrayListOf(productResponse.productDetailUiModel.returnableText)

        if (toggleManager.isFlagEnabled("isCrossborderEnabled")) {
            // Inserting at index 0 puts the cross-border text first, giving [crossBorderText,
            // returnableText]. The cargo-return model's descriptionBoldText receives
            // crossBorderText whatever the flag says.
            cargoInfo.add(0, productResponse.productDetailUiModel.crossBorderText)
        }
        val cargoReturn = ProductCollapseUiModel(
            title = stringResourceManager.getString(R.string.cargoReturnExchange),
            descriptionList = cargoInfo,
            propertiesModelType = CollapseType.PROPERTIES_CARGO_RETURN,
            propertiesCargoReturnUiModel = PropertiesCargoReturnUiModel(
                headerTitle = stringResourceManager.getString(R.string.cargoReturnExchange),
                descriptionText = productResponse.productDetailUiModel.returnableText,
                descriptionBoldText = productResponse.productDetailUiModel.crossBorderText,
                cargoTitle = stringResourceManager.getString(R.string.cargoTitle),
                returnAndChangeTitle = stringResourceManager.getString(R.string.returnText),
                cargoUiModel = productResponse.productDetailUiModel.cargoInfo,
                returnMessages = productResponse.productDetailUiModel.returnMessage,
            ),
        )

        collapseModels.add(productDescItems)
        collapseModels.add(cargoReturn)

        if (isStoreStockVisible) {
            // The store-stock section has no description rows; it carries the whole product detail
            // model.
            val storeStocks = ProductCollapseUiModel(
                title = stringResourceManager.getString(R.string.storeStockStatus),
                propertiesModelType = CollapseType.PROPERTIES_STORE_STOCK,
                productDetailUiModel = productResponse.productDetailUiModel
            )
            collapseModels.add(storeStocks)
        }

        // The campaign section needs two things: the selected option has at least one badgeList
        // entry, and isCampaignVisible is true. Inside, buildCampaignInfos runs again to supply
        // the list.
        if (buildCampaignInfos(productResponse).isNotEmpty() && isCampaignVisible) {
            val campaignInfos = ProductCollapseUiModel(
                title = stringResourceManager.getString(R.string.campaignSearched),
                propertiesModelType = CollapseType.PROPERTIES_CAMPAIGN,
                propertiesCampaignUiModel = PropertiesCampaignUiModel(
                    title = stringResourceManager.getString(R.string.campaignSearched),
                    infoMessage = stringResourceManager.getString(R.string.campaignInfo),
                    campaignList = buildCampaignInfos(productResponse)
                )

            )
            collapseModels.add(campaignInfos)
        }

        return collapseModels
    }

    /**
     * Builds the expanded product-description content: description text, mannequin text with both
     * legacy pairs, content rows, fabric guide, care instructions and supplier details.
     */
    suspend fun buildProductDescItems(model: ModelOptionResponseUiModel): PropertiesProductDescUiModel {
        val productDescriptionInfo = model.productDetailUiModel
        // Composition entries come before property entries here, which is the reverse of the row
        // order in buildCollapseItems.
        val productDetailConstructList = buildList {
            productDescriptionInfo.compositionList.forEach { item ->
                add("${bulletPoint}  ${item.key}: ${item.value}")
            }
            productDescriptionInfo.propertyList.forEach { item ->
                add("${bulletPoint}  ${item.key}: ${item.value}")
            }
        }
        // Produces the same plain text as in buildPropertiesItems, but with no length check for a
        // read-more button.
        val selectedModelDescription = model.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionDescriptionList?.map { it.description }?.toPlainText().orEmpty()

        val plusInfo = productDescriptionInfo.optionList
            .firstOrNull { it.isSelected }?.optionPlusMannequinInfo
            ?.let { plm ->
                listOf(
                    stringResourceManager.getString(R.string.chest) to plm.chest,
                    stringResourceManager.getString(R.string.waist) to plm.waist,
                    stringResourceManager.getString(R.string.hip) to plm.hip,
                    stringResourceManager.getString(R.string.length) to plm.length,
                ).filter { (_, value) -> value.isNotEmpty() }
                    .joinToString(" ") { (label, value) -> "$label $value" }
            }.orEmpty()


        val info = productDescriptionInfo.optionList
            .firstOrNull { it.isSelected }?.optionMannequinInfo
            ?.let { mi ->
                listOf(
                    stringResourceManager.getString(R.string.chest) to mi.chest,
                    stringResourceManager.getString(R.string.waist) to mi.waist,
                    stringResourceManager.getString(R.string.hip) to mi.hip,
                    stringResourceManager.getString(R.string.length) to mi.length,
                ).filter { (_, value) -> value.isNotEmpty() }
                    .joinToString(" ") { (label, value) -> "$label $value" }
            }.orEmpty()

        // The plus legacy pair is read from optionPlusMannequinInfo, and the regular pair below
        // from optionMannequinInfo; each falls back to "" through orEmpty.
        val plusLegacy = model.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionPlusMannequinInfo?.legacySizeValue.orEmpty()

        val plusLegacyInfo = model.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionPlusMannequinInfo?.legacySize.orEmpty()

        val legacyValue = model.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionMannequinInfo?.legacySizeValue.orEmpty()

        val legacySizeInfo = model.productDetailUiModel.optionList
            .firstOrNull { it.isSelected }?.optionMannequinInfo?.legacySize.orEmpty()

        // The fabric guide is enabled only when the isFabricGuideEnabled flag is on and the
        // supplier id is 1. Care-instruction fields come from the first option, not the selected
        // one, and a null list becomes empty. productCodeText puts the productCode string into the
        // wordWithColon template.
        return PropertiesProductDescUiModel(
            headerTitle = stringResourceManager.getString(R.string.productDescription),
            productCode = productDescriptionInfo.modelCodeClient,
            productDesc = selectedModelDescription,
            productMannequin = ProductMannequinUiModel(
                mannequinInfoText = info,
                mannequinInfoPlusText = plusInfo,
                legacyValue = legacyValue,
                legacyValuePlus = plusLegacy,
                legacySizeValue = legacySizeInfo,
                legacySizeValuePlus = plusLegacyInfo
            ),
            productContentFeatureUiModel = ProductContentFeatureUiModel(
                title = stringResourceManager.getString(R.string.productContentAndFeatures),
                productFabric = productDescriptionInfo.fabric,
                descriptionList = productDetailConstructList
            ),
            fabricGuide = stringResourceManager.getString(R.string.fabricGuide),
            fabricGuideUrl = productDescriptionInfo.healthyTouchUrl,
            isFabricEnabled = toggleManager.isFlagEnabled("isFabricGuideEnabled")
                .and(productDescriptionInfo.supplier.id == 1L),
            maintenanceInformation = stringResourceManager.getString(R.string.maintenanceInformation),
            propertiesWashClothesUiModel = PropertiesWashClothesUiModel(
                optionCareInstructionsTitle = model.productDetailUiModel.optionList.firstOrNull()?.optionCareInstructionsTitle.orEmpty(),
                optionCareInstructionsUrl = model.productDetailUiModel.optionList.firstOrNull()?.optionCareInstructionsUrl.orEmpty(),
                washClothesList = model.productDetailUiModel.optionList.firstOrNull()?.optionCareInstructionsUiModelList
                    ?: emptyList()
            ),
            productCodeText = stringResourceManager.formatString(
                R.string.wordWithColon,
                stringResourceManager.getString(R.string.productCode)
            ),
            supplierDescriptionUiModel = SupplierDescriptionUiModel(
                supplierName = productDescriptionInfo.supplier.partyName,
                supplierAddress = productDescriptionInfo.supplier.fullAddress,
                supplierEmail = productDescriptionInfo.supplier.email,
                supplierPartyTitle = productDescriptionInfo.supplier.partyTitle,
                bulletPoint = bulletPoint,
                seeMoreInfo = stringResourceManager.getString(R.string.seeMore),
                seeLessInfo = stringResourceManager.getString(R.string.seeMore)
            )
        )
    }

    /**
     * Maps each badgeList entry of the selected option one-to-one into a campaign model, copying
     * dates, description, id and hasProductList; no selected option or a null list gives an empty
     * list.
     */
    private fun buildCampaignInfos(
        productResponse: ModelOptionResponseUiModel
    ): List<LormeVexInfoUiModel> {
        val campaigns = productResponse.productDetailUiModel.optionList.find { it.isSelected }?.badgeList ?: emptyList()

        return campaigns.map { campaign ->
            LormeVexInfoUiModel(
                startDate = campaign.campaignStartDate,
                endDate = campaign.campaignEndDate,
                campaignDescription = campaign.description,
                campaignId = campaign.campaignId,
                hasProductList = campaign.hasProductList
            )
        }
    }

    /**
     * Private helpers and constants shared by all builders of the mapper.
     */
    private companion object {
        /**
         * Joins HTML fragments with newlines, turns each literal "&nbsp;" into a space, then
         * trims. For example, ["a&nbsp;b", " c "] gives "a b\n c".
         */
        fun List<String>.toPlainText(): String {
            return this.joinToString(separator = "\n") { htmlText ->
                htmlText
            }
                .replace("&nbsp;".toRegex(), " ")
                .trim()
        }

        /**
         * Subtracted from the picture count to get the index of the last picture.
         */
        const val OFFSET = 1

        // Descriptions longer than this show the "more" button
        const val maxLineText = 450

        /**
         * The black circle character used to start each row in the content lists; it is also
         * passed to SupplierDescriptionUiModel.
         */
        const val bulletPoint = "\u25cf"
    }

}
