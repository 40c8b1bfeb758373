/*
 * Turns nullable product detail, body size, review and similar-product response objects into UI
 * models with no nulls, putting an empty string, zero, false, -1 or an empty list in place of each
 * missing value. mapProductDetail is the main path. It fills one ProductDetailUiModel and hands
 * the nested parts to mapOptions, mapSizes, mapFindBodySizeResult and mapProperties, which share
 * mapAmountInfo and mapBadge, and loadModelOptions runs it twice on one response. Results depend
 * on the DTO and also on countryHelper's warehouse group, through hasSelectableOptions, and on
 * feature flags read from toggleManager during each call. Mapping the same DTO twice can therefore
 * give different results if either of those changes. The body size, review and similar-product
 * mappers are separate entry points that do not go through mapProductDetail.
 */
package app.product.detail

import com.lcw.feature.product.domain.model.product.*
import com.lcw.feature.product.domain.model.productDetail.model.*
import com.belrator.android.R


import app.locale.LocalizedStrings

import country.CountryHelper

import app.mapper2.ModelMapper

import analytics.events.FeatureFlagReader

import app.review.ReviewImagesResponseDto

import app.parcel2.ReviewImagesResponseUiModel
import app.parcel2.ViewType
import app.review.ImagesClass

import extensions.orFalse
import extensions.orTrue
import extensions.orZeroDouble

import numbers.orNegativeOne
import numbers.orZero

import product.dto.*
import product.data.dto.*

import java.util.HashMap

import com.lcw.feature.product.domain.model.productDetail.model.SimilarProductsResponseUiModel

/**
 * Keeps no mutable state of its own, so each call builds fresh UI models from its argument.
 * productMapper converts similar products, stringResourceManager supplies the localized see-more
 * title, toggleManager answers the feature flag checks, and countryHelper supplies the warehouse
 * group for stock checks.
 */
class ProductDetailMapper(
    private val productMapper: ModelMapper,
    private val modelMapper: ModelMapper,
    private val stringResourceManager: LocalizedStrings,
    private val toggleManager: FeatureFlagReader,
    private val countryHelper:CountryHelper,
) {
    /**
     * True only when all three checks pass. Example: warehouseGroupId 1, isBrandStockActive null
     * and options with isActiveSeason [true, false] give a count of 1, and 1 > 0, so the result is
     * true. Setting isBrandStockActive to true, or making no option active, gives false. A null
     * model makes the option count fall back to 0, so it always gives false.
     */
    fun hasSelectableOptions(model: ProductDetailDto?): Boolean {
        // Inside with, warehouseGroupId is read from countryHelper, so the answer changes with the
        // country helper's current warehouse group and not only with the model.
        return with(countryHelper) {
            // An isActiveSeason left null counts as not active, because the filter compares
            // against true.
            warehouseGroupId == 1L &&
                    (model?.isBrandStockActive == null || model?.isBrandStockActive == false) &&
                    (model?.options?.count { it.isActiveSeason == true } ?: 0) > 0
        }
    }

    /**
     * Maps two product details from one response: the top-level productDetail and the one nested
     * under data, which is wrapped as deeplink data. Each call to mapProductDetail reads the
     * feature flags again. A null response or a missing part still yields a full model with
     * default values.
     */
    suspend fun loadModelOptions (response: ModelOptionResponseDto?) = ModelOptionResponseUiModel(
        mapProductDetail(response?.productDetail),
        DeeplinkProductModelDataUiModel(mapProductDetail(response?.data?.productDetail))
    )

    /**
     * A null list gives an empty list. Inside each option, the badge, tulpar badge, description
     * and care instruction lists first drop null entries with filterNotNull, so one null item
     * removes only itself.
     */
    fun mapOptions(options: List<OptionDto>?) =
        options?.map{
            // The three mannequin info models and both discount models are always built, even when
            // the DTO part is null, and then hold empty strings and zeros. isExhausted is passed
            // through without a default, unlike the other fields. amountInfoUiModel goes through
            // mapAmountInfo, so missing prices become -1.0. productEventInfo is converted by
            // ModelMapper.mapProductEventInfo.
            OptionUiModel(
                iconImage = it.iconImage.orEmpty(),
                otherIconImage =  it.otherIconImage.orEmpty(),
                isExhausted =  it.isExhausted,
                stockAlertText =  it.stockAlertText.orEmpty(),
                badgeList =  it.badges.orEmpty().filterNotNull().map { mapBadge(it) },
                tulparBadgeList =  it.tulparBadges.orEmpty().filterNotNull().map{
                    // A tulpar badge keeps only its icon URL. Every other field of the DTO is
                    // dropped here.
                    TulparBadgeUiModel(
                        iconUrl =  it.iconUrl.orEmpty()
                    )
                },
                isSelected =  it.isSelected.orFalse(),
                name =  it.name.orEmpty(),
                optionId =  it.optionId.orZero(),
                optionRef =  it.optionRef.orZero(),
                optionMannequinInfo = OptionMannequinInfoUiModel(
                    chest = it.optionMannequinInfo?.chest.orEmpty(),
                    hip = it.optionMannequinInfo?.hip.orEmpty(),
                    legacySizeValue = it.optionMannequinInfo?.legacySizeValue.orEmpty(),
                    length = it.optionMannequinInfo?.length.orEmpty(),
                    shoeSize = it.optionMannequinInfo?.shoeSize.orZeroDouble(),
                    waist = it.optionMannequinInfo?.waist.orEmpty(),
                    legacySize = it.optionMannequinInfo?.legacySize.orEmpty()
                ),
                discountInfo = DiscountInfoUiModel(
                    discountDescription = it.discountInfo?.discountDescription.orEmpty(),
                    discountedPrice = it.discountInfo?.discountedPrice.orEmpty(),
                    description = it.discountInfo?.description.orEmpty()

                ),
                optionChildMannequinInfo = OptionChildMannequinInfoUiModel(
                    active = it.optionChildMannequinInfo?.active.orFalse(),
                    barcode = it.optionChildMannequinInfo?.barcode.orZero(),
                    height = it.optionChildMannequinInfo?.height.orZero(),
                    optionChildMannequinID =it.optionChildMannequinInfo?.optionChildMannequinID.orZero(),
                    optionId = it.optionChildMannequinInfo?.optionID.orZero(),
                    photoURL  = it.optionChildMannequinInfo?.photoURL.orEmpty(),
                    unit = it.optionChildMannequinInfo?.unit.orEmpty(),
                    weight = it.optionChildMannequinInfo?.weight.orZero(),
                    weightUnit = it.optionChildMannequinInfo?.weightUnit.orEmpty(),
                    legacySizeValue = it.optionChildMannequinInfo?.legacySizeValue.orEmpty(),
                    legacySize = it.optionChildMannequinInfo?.legacySize.orEmpty()
                ),
                optionPlusMannequinInfo = OptionPlusMannequinInfoUiModel(
                    legacySizeValue = it.optionPlusMannequinInfo?.legacySizeValue.orEmpty(),
                    legacySize = it.optionPlusMannequinInfo?.legacySize.orEmpty(),
                    chest = it.optionPlusMannequinInfo?.chest.orEmpty(),
                    waist  = it.optionPlusMannequinInfo?.waist.orEmpty(),
                    hip = it.optionPlusMannequinInfo?.hip.orEmpty(),
                    length = it.optionPlusMannequinInfo?.length.orEmpty(),
                    shoeSize = it.optionPlusMannequinInfo?.shoeSize.orZeroDouble(),
                ),
                percentDiscountInfo = PercentDiscountInfoUiModel(
                    discountedRatioPrice = it.percentDiscountInfo?.discountedRatioPrice.orEmpty(),
                    discountedRatioDescription = it.percentDiscountInfo?.discountedRatioDescription.orEmpty()
                ),
                optionDescriptionList = it.optionDescriptions.orEmpty().filterNotNull().map{
                    // Descriptions keep the order of the response. displayOrder is copied, and
                    // nothing here sorts by it.
                    OptionDescriptionUiModel(
                        description = it.description.orEmpty(),
                        displayOrder = it.displayOrder.orZero()
                    )
                },
                isActiveSeason = it.isActiveSeason.orFalse(),
                isCommentFieldActive = it.isCommentFieldActive.orFalse(),
                color = it.color.orEmpty(),
                lowestPriceInLastMonth = it.lowestPriceInLastMonth.orZeroDouble(),
                amountInfoUiModel = mapAmountInfo(it.amountInfoDto),
                productEventInfo = ModelMapper.mapProductEventInfo(it.productEventInfo),
                optionCareInstructionsUiModelList = it.optionCareInstructionList.orEmpty().filterNotNull().map{
                    // Field names change here: symbolDefinition becomes the title and mediaPath
                    // becomes the image URL of each care instruction.
                    OptionCareInstructionsUiModel(
                        title = it.symbolDefinition.orEmpty(),
                        imageUrl = it.mediaPath.orEmpty()
                    )
                },
                optionCareInstructionsTitle = it.optionCareInstructionsTitle.orEmpty(),
                optionCareInstructionsUrl = it.optionCareInstructionsUrl.orEmpty()
            )
        }.orEmpty()

    /** This badge mapping is shared by options, sizes and heights. */
    private fun mapBadge(it: BadgeTagDto) =
        BadgeTagUiModel(
            culture =  it.culture.orEmpty(),
            badgeId =  it.badgeId.orZero(),
            mobileApp =  it.mobileApp.orEmpty(),
            discountedPrice =  it.discountedPrice.orZeroDouble(),
            discountRate =  it.discountRate.orZero(),
            discountPrice =  it.discountPrice.orZeroDouble(),
            showDiscountedPrice =  it.showDiscountedPrice.orFalse(),
            description =  it.description.orEmpty(),
            campaignStartDate =  it.campaignStartDate.orEmpty(),
            campaignEndDate =  it.campaignEndDate.orEmpty(),
            campaignId =  it.campaignId.orZero(),
            hasProductList =  it.hasProductList.orFalse()
        )

    /** Missing prices default to -1.0, not 0.0, which keeps an absent price apart from a real zero. */
    private fun mapAmountInfo(it: AmountInfoDto?) =
        AmountInfoUiModel(
            productPrice = it?.productPrice.orEmpty(),
            productPriceValue = it?.productPriceValue ?: -1.0,
            discountedPrice = it?.discountedPrice.orEmpty(),
            discountedPriceValue = it?.discountedPriceValue ?: -1.0,
            totalProductPrice = it?.totalProductPrice.orEmpty(),
            totalProductPriceValue = it?.totalProductPriceValue ?: -1.0,
            totalDiscountedPrice = it?.totalDiscountedPrice.orEmpty(),
            totalDiscountedPriceValue = it?.totalDiscountedPriceValue ?: -1.0
        )

    /** The values of each key of a composition or property list, joined into one text. */
    private fun joined(map: Map<String, List<String>>?) =
        HashMap(map.orEmpty().mapValues { it.value.joinToString(", ") })

   /**
    * A null model still yields a full ProductDetailUiModel. Strings default to empty, numbers to
    * zero, and booleans to false. Two feature flags are read on every call, so the result reflects
    * the flags at mapping time.
    */
   suspend fun mapProductDetail(model: ProductDetailDto?): ProductDetailUiModel =
        ProductDetailUiModel(
            productGroup = model?.productGroup.orEmpty(),
            brand = model?.brand.orEmpty(),
            bodySizeSuggestion = model?.bodySizeSuggestion.orEmpty(),
            categoryName = model?.categoryName.orEmpty(),
            compositionList = joined(model?.compositions),
            isFavourite = model?.isFavourite.orFalse(),
            isInstallmentRestricted = model?.isInstallmentRestricted.orFalse(),
            isNew = model?.isNew.orFalse(),
            isOutlet = model?.isOutlet.orFalse(),
            modelCode = model?.modelCode.orEmpty(),
            productCode = model?.productCode.orEmpty(),
            modelDescription = model?.modelDescription.orEmpty(),
            modelId = model?.modelId.orZero(),
            optionList = mapOptions(model?.options),
            pictureList = model?.pictures?.map {
                // A null picture list gives an empty list, and isDefault becomes false when
                // missing. In the price model below, text prices such as price and firstPrice
                // default to empty, while the original prices are doubles that default to 0.0. A
                // missing price therefore cannot be told apart from zero here, unlike in
                // mapAmountInfo.
                PictureUiModel(
                    mediumImage = it.mediumImage.orEmpty(),
                    extraMediumImage = it.extraMediumImage.orEmpty(),
                    largeImage = it.largeImage.orEmpty(),
                    extraLargeImage = it.extraLargeImage.orEmpty(),
                    smallImage = it.smallImage.orEmpty(),
                    isDefault = it.isDefault.orFalse()
                )
            }.orEmpty(),
            price = PriceUiModel(
                        discountRatio = model?.price?.discountRatio.orEmpty(),
                        firstPrice = model?.price?.firstPrice.orEmpty(),
                        installmentPrice = model?.price?.installmentPrice.orEmpty(),
                        originalInstallmentPrice = model?.price?.originalInstallmentPrice.orZeroDouble(),
                        originalFirstPrice = model?.price?.originalfirstPrice.orZeroDouble(),
                        originalPrice = model?.price?.originalPrice.orZeroDouble(),
                        regionId = model?.price?.regionId.orZero(),
                        regionTaxId = model?.price?.regionTaxId.orZero(),
                        taxIncluded = model?.price?.taxIncluded.orFalse(),
                        taxRatio = model?.price?.taxRatio.orEmpty(),
                        taxTypeId = model?.price?.taxTypeId.orZero(),
                        price = model?.price?.price.orEmpty(),
                        firstPreviusPrice = model?.price?.firstPreviusPrice.orEmpty(),
                        isFppVisible = model?.price?.isFppVisible.orFalse()
                    ),
            propertyList = joined(model?.properties),
            sizeChartLink = model?.sizeChartLink.orEmpty(),
            isAdded = model?.isAdded.orFalse(),
            is3dDisplay = model?.is3dDisplay.orFalse(),
            sizeList = mapSizes(model),
            title = model?.title.orEmpty(),
            modelTitle = model?.modelTitle.orEmpty(),
            healthyTouchUrl =  model?.healthyTouchUrl.orEmpty(),
            healthyTouchBanner =  model?.healthyTouchBanner.orEmpty(),
            returnableText = model?.returnableText.orEmpty(),
            deliveryText = model?.deliveryText.orEmpty(),
            isBodySizeExist = model?.isBodySizeExist.orFalse(),
            findBodySizeResult = mapFindBodySizeResult(model?.findBodySizeResult),
            supplier = SupplierUiModel(
                    id =  model?.supplier?.id.orZero(),
                    partyName = model?.supplierPartyName ?: model?.supplier?.partyName.orEmpty(),
                    partyTitle = model?.supplierPartyTitle.orEmpty(),
                    modelCode = model?.supplier?.modelCode.orEmpty(),
                    storeName = model?.supplier?.storeName ?: model?.supplierStoreName.orEmpty(),
                    fullAddress = model?.supplierFullAddress.orEmpty(),
                    email = model?.supplierEmail.orEmpty()
                ),
            isBrandStockActive = model?.isBrandStockActive.orFalse(),
            brandId = model?.brandId.orZero(),
            brandList =  model?.brands?.map{
                // In the supplier model above, the two name fields pick their source in opposite
                // orders. partyName takes supplierPartyName when present and otherwise
                // supplier.partyName or empty. storeName takes supplier.storeName when present and
                // otherwise supplierStoreName or empty. Example: supplierPartyName "A" with
                // supplier.partyName "B" gives "A", while supplier.storeName "C" with
                // supplierStoreName "D" gives "C". A null brand list gives an empty brandList.
                BrandDetailUiModel(
                    propertyId =  it.propertyId.orZero(),
                    propertyName = it.propertyName.orEmpty(),
                    propertyNameEn = it.propertyNameEn.orEmpty(),
                    propertyValueId = it.propertyValueId.orZero(),
                    propertyValue = it.propertyValue.orEmpty()
                )
            }.orEmpty(),
            unitSalePrice = model?.unitSalePrice.orZeroDouble(),
            campaignPrice = model?.campaignPrice.orZeroDouble(),
            color = model?.color.orEmpty(),
            gender = model?.gender.orEmpty(),
            fabric = model?.fabric.orEmpty(),
            pattern = model?.pattern.orEmpty(),
            material = model?.material.orEmpty(),
            discountInfo = DiscountInfoUiModel(
                    discountDescription = model?.discountInfo?.discountDescription.orEmpty(),
                    discountedPrice = model?.discountInfo?.discountedPrice.orEmpty(),
                    description = model?.discountInfo?.description.orEmpty()
                ),
            percentDiscountInfo = PercentDiscountInfoUiModel(
                    discountedRatioPrice = model?.percentDiscountInfo?.discountedRatioPrice.orEmpty(),
                    discountedRatioDescription = model?.percentDiscountInfo?.discountedRatioDescription.orEmpty()
                ),
            optionId = model?.optionId.orZero(),
            imageUrl = model?.imageUrl .orEmpty(),
            brandPropertyDescription = model?.brandPropertyDescription.orEmpty(),
            availableStock = model?.availableStock.orZero(),
            genderId = model?.genderId.orZero(),
            returnPeriod = model?.returnPeriod.orZero(),
            modelCodeClient = model?.modelCodeClient.orEmpty(),
            isReturnable = model?.isReturnable.orFalse(),
            isMixAsortie = model?.isMixAsortie.orFalse(),
            selectedBodySize = SizesUiModel(
                    value = model?.selectedBodySize?.value.orEmpty(),
                    displayOrder = model?.selectedBodySize?.displayOrder.orZero(),
                    id = model?.selectedBodySize?.id.orZero(),
                    hasData = model?.selectedBodySize?.hasData.orFalse()
                ),
            isStockActive = model?.let{hasSelectableOptions(it)} ?: false,
            hasSizeBasedCampaign = model?.hasSizeBasedCampaign.orFalse(),
            sizeBasedMessage = model?.sizeBasedMessage.orEmpty(),
            shareUrl = model?.shareUrl.orEmpty(),
            encodedShareUrl = model?.encodedShareUrl.orEmpty(),
            crossBorderText = model?.crossBorderText.orEmpty(),
            isClarificationTextEnabled = toggleManager.isFlagEnabled("isClarificationTextEnabled"),
            isSimilarEnabled = toggleManager.isFlagEnabled("isSimilarProductsEnabled"),
            searchOptionSummary = SearchOptionSummaryDataUiModel(
                model?.searchOptionSummary?.data?.map {
                    // The arguments are positional, so their order must follow the
                    // SearchOptionSummaryUiModel constructor. averageStarScore falls back to 0f
                    // because it is a Float.
                    SearchOptionSummaryUiModel(
                        it.regionId.orZero(),
                        it.applicationId.orZero(),
                        it.totalCommentCount.orZero(),
                        it.averageStarScore ?: 0f,
                        it.optionName.orEmpty(),
                        it.optionImgUrl.orEmpty(),
                        it.optionUrl.orEmpty(),
                        it.id.orZero(),
                        it.sizePercentageText.orEmpty(),
                        it.smallSizePercentage.orZero(),
                        it.exactSizePercentage.orZero(),
                        it.bigSizePercentage.orZero()
                    )
                }.orEmpty()
            ),
            cargoInfo = CargoInfoUiModel(
                title = model?.cargoInfo?.title.orEmpty(),
                items = mapProperties(model?.cargoInfo?.items),
            ),
            returnMessage = mapProperties(model?.returnMessages),
            hasSimilarProducts = model?.hasSimilarProducts.orFalse(),
        )

    /**
     * Cargo info items and return messages become title and description pairs. A null list gives
     * an empty list.
     */
    private fun mapProperties(it: List<ReturnMessageDto>?) =
        it?.map {
            // Only the title and description of each item are kept, each defaulting to empty.
            PropertiesReturnUiModel(
                title = it.title.orEmpty(),
                description = it.description.orEmpty()
            )
        }.orEmpty()

    /**
     * hasSelectableOptions(model) depends only on the model, so every size and height gets the
     * same isStockActive value. The notify-stock flag is also read once per size and once per
     * height, not once per call. Null sizes give an empty list.
     */
    private suspend fun mapSizes(model: ProductDetailDto?) =
        model?.sizes?.map { sizesDto ->
            var heightDtos = arrayListOf<HeightUiModel>()
            // The heights of each size are collected into a fresh list, and a null heights list
            // leaves that size with an empty heightList. Example of the per-element work: 2 sizes
            // with 3 heights each read the notify-stock flag 8 times and run hasSelectableOptions
            // 8 times in one call.
            sizesDto.heights?.forEach { heights ->
                heightDtos.add(
                    HeightUiModel(
                        displayOrder = heights.displayOrder.orZero(),
                        isExist = heights.isExist.orFalse(),
                        productId = heights.productId.orZero(),
                        sizeId = heights.sizeId.orZero(),
                        stock = heights.stock.orZero(),
                        totalStock = heights.totalStock.orZero(),
                        urunId = heights.urunId.orZero(),
                        value = heights.value.orEmpty(),
                        subHeightValue = heights.subHeightValue.orEmpty(),
                        heightValue = heights.heightValue.orEmpty(),
                        pomValue = heights.pomValue.orEmpty(),
                        amountInfoUiModel = mapAmountInfo(heights.amountInfoDto),
                        isNotifyStockAvailableEnabled = toggleManager.isFlagEnabled("isNotifyStockAvailableEnabled"),
                        hasSizeBasedCampaign = heights.hasSizeBasedCampaign.orFalse(),
                        isStockActive = hasSelectableOptions(model),
                        sizeBadge = heights.badges?.map { mapBadge(it) }.orEmpty()
                    )
                )
            }
            // isSelected always starts as false here, so selecting a size is left to the caller.
            // categoryName and sizeChartLink are copied from the parent model into every size, and
            // missing amount info values become -1.0 through mapAmountInfo.
            SizeUiModel(
                displayOrder = sizesDto.displayOrder.orZero(),
                heightList = heightDtos,
                isExist = sizesDto.isExist.orFalse(),
                productId = sizesDto.productId.orZero(),
                sizeId = sizesDto.sizeId.orZero(),
                stock = sizesDto.stock.orZero(),
                totalStock = sizesDto.totalStock.orZero(),
                urunId = sizesDto.urunId.orZero(),
                value = sizesDto.value.orEmpty(),
                subHeightValue = sizesDto.subHeightValue.orEmpty(),
                heightValue = sizesDto.heightValue.orEmpty(),
                pomValue = sizesDto.pomValue.orEmpty(),
                isStockActive = hasSelectableOptions(model),
                categoryName = model?.categoryName.orEmpty(),
                sizeChartLink = model?.sizeChartLink.orEmpty(),
                amountInfoUiModel = mapAmountInfo(sizesDto.amountInfoDto),
                isNotifyStockAvailableEnabled = toggleManager.isFlagEnabled("isNotifyStockAvailableEnabled"),
                hasSizeBasedCampaign = sizesDto.hasSizeBasedCampaign.orFalse(),
                sizeBasedCampaignOutOfStockMessage = sizesDto.sizeBasedCampaignOutOfStockMessage.orEmpty(),
                isSelected = false,
                sizeBadge = sizesDto.badges?.map { mapBadge(it) }.orEmpty(),
            )
        }.orEmpty()

    /**
     * The three body size results are passed by position, so their order must match the
     * FindBodySizeUiModel constructor. A null response or result gives three empty strings inside
     * a non-null model.
     */
    fun mapFindBodySize(response: FindBodySizeResponseDto?) =
        FindBodySizeResponseUiModel(
            FindBodySizeUiModel(
                response?.result?.bodySizeResult1.orEmpty(),
                response?.result?.bodySizeResult2.orEmpty(),
                response?.result?.bodySizeResult3.orEmpty()
            )
        )

/**
 * A null result still yields a full model: an empty fit type, three empty lists and a statement
 * model whose strings are all empty.
 */
private  fun mapFindBodySizeResult(result: FindBodySizeResultDto?) =
    FindBodySizeResultUiModel(
        result?.productFitTypeEnum.orEmpty(),
        result?.bodySizeSelectors?.map {
            // The arguments are positional: maximum before minimum, then the two ids, then the
            // type id and name and the unit. Swapping them would compile whenever the types match,
            // but the values would end up in the wrong fields.
            BodySizeSelectorUiModel(
                it.maxValue.orZero(),
                it.minValue.orZero(),
                it.productGroupId.orZero(),
                it.productTypePropertyValueId.orZero(),
                it.bodySizeTypeId.orEmpty(),
                it.bodySizeTypeName.orEmpty(),
                it.unit.orEmpty()
            )
        }.orEmpty(),
        result?.bodySizeMeasurementImages?.map {
            // Positional as well. Missing ids and displayOrder become 0 and isActive becomes
            // false.
            BodySizeMeasurementImageUiModel(
                it.productGroupId.orZero(),
                it.productTypePropertyValueId.orZero(),
                it.displayOrder.orZero(),
                it.imagePath.orEmpty(),
                it.isActive.orFalse(),

                )
        }.orEmpty(),
        result?.bodySizeImages?.map {
            // Named arguments here, so this constructor call does not depend on parameter order.
            BodySizeImageModelUiModel(
                fitPropertyValueId = it.fitPropertyValueId.orZero(),
                productTypePropertyValueId = it.productTypePropertyValueId.orZero(),
                propertyValueProductGroupMatrixId = it.propertyValueProductGroupMatrixId.orZero(),
                imagePath = it.imagePath.orEmpty(),
                productFitTypeEnum = it.productFitTypeEnum.orEmpty()
            )
        }.orEmpty(),
        result?.bodySizeStatementResult.let {
            // let is called without a safe call, so the block runs even when
            // bodySizeStatementResult is null. Each field is then read through it?, which fills
            // all three parts with empty strings. First carries a title, content and detail,
            // Second adds the not-exist statement, its bold text and the reminder, and Third
            // carries only a title and content.
            BodySizeStatementResultUiModel(
                FirstUiModel(
                it?.first?.bodySizeTitle.orEmpty(),
                it?.first?.bodySizeContent.orEmpty(),
                it?.first?.bodySizeDetail.orEmpty()
            ), SecondUiModel(
                it?.second?.bodySizeTitle.orEmpty(),
                it?.second?.bodySizeContent.orEmpty(),
                it?.second?.notExistStatement.orEmpty(),
                it?.second?.reminderInfo.orEmpty(),
                it?.second?.notExistStatementBold.orEmpty()
            ), ThirdUiModel(
                it?.third?.bodySizeTitle.orEmpty(),
                it?.third?.bodySizeContent.orEmpty()
            ))
        },

        )

    /**
     * Arguments are positional and must follow the ReviewSummaryUiModel constructor order.
     * mapNotNull over medias drops both null entries and entries whose url is null. Example:
     * [media with url x, null, media with null url] gives [x]. isApproved is numeric and defaults
     * to 0.
     */
    fun mapReviewSummary(response: ReviewSummaryResponseDto?) =
        ReviewSummaryResponseUiModel(
            ReviewSummaryUiModel(
                response?.reviewSummary?.id.orEmpty(),
                response?.reviewSummary?.dateTime.orEmpty(),
                response?.reviewSummary?.medias.orEmpty().mapNotNull { it?.url },
                response?.reviewSummary?.optionId.orZero(),
                response?.reviewSummary?.operatorId.orZero(),
                response?.reviewSummary?.modelCode.orEmpty(),
                response?.reviewSummary?.colorCode.orEmpty(),
                response?.reviewSummary?.updateDate.orEmpty(),
                response?.reviewSummary?.summary.orEmpty(),
                response?.reviewSummary?.isApproved.orZero(),
                response?.reviewSummary?.cancellationReason.orEmpty(),
                response?.reviewSummary?.specialCode.orEmpty()
            )
        )

    /**
     * Builds two lists from the same images. images may swap its eleventh entry for a see-more
     * tile, while imageList always holds every image unchanged. Example: 11 images give 10 image
     * models plus 1 tile in images and 11 image models in imageList. With 10 or 12 images there is
     * no tile. commentId and optionId default to -1, and null images leave both lists empty,
     * isLastPage false and totalItemCount 0.
     */
    fun mapReviewImages(reviewImagesResponseDto: ReviewImagesResponseDto?) =
        ReviewImagesResponseUiModel(
            ReviewImagesUiModel(
                images =  (reviewImagesResponseDto?.images as List<ImagesClass>?)?.let { images ->
                    images.mapIndexed { index, it ->
                        val imageUiModel = AllPhotoSeeMoreUiModel.ImageUiModel(
                            starScore =  it.starScore.orZero(),
                            size =  it.size.orEmpty(),
                            commentText =  it.commentText.orEmpty(),
                            commentDate =  it.commentDate.orEmpty(),
                            userName =  it.userName.orEmpty(),
                            isUserNameShow =  it.isUserNameShow.orFalse(),
                            commentId =  it.commentId.orNegativeOne(),
                            customerHeight =  it.customerHeight.orZero(),
                            customerWeight =  it.customerWeight.orZero(),
                            imageUrl =  it.imageUrl.orEmpty(),
                            optionId =  it.optionId.orNegativeOne()
                        )
                        // On a full page of eleven images the last one becomes a "see more" tile
                        if (images.size == 11 && index == 10) {
                            // The tile keeps the replaced image's imageUrl and comment so it still
                            // shows that picture and points at its comment. Its score and user
                            // fields are dropped, and its title comes from the localized seeMore
                            // string.
                            AllPhotoSeeMoreUiModel.SeeMoreUiModel(
                                seeMore = stringResourceManager.getString(R.string.seeMore),
                                viewType = ViewType.SEE_MORE,
                                imageUrl = it.imageUrl.orEmpty(),
                                commentId = it.commentId.orNegativeOne()
                            )
                        } else {
                            // Every other index, and every list size other than eleven, keeps the
                            // plain image model. That model is built for each element, including
                            // the one the tile replaces.
                            imageUiModel
                        }
                    }
                }.orEmpty(),
                imageList =  (reviewImagesResponseDto?.images as List<ImagesClass>?).orEmpty().map {
                    // This list ignores the see-more rule, so each image here keeps its own score,
                    // size, user and body fields.
                    AllPhotoSeeMoreUiModel.ImageUiModel(
                        starScore =  it.starScore.orZero(),
                        size =  it.size.orEmpty(),
                        commentText =  it.commentText.orEmpty(),
                        commentDate =  it.commentDate.orEmpty(),
                        userName =  it.userName.orEmpty(),
                        isUserNameShow =  it.isUserNameShow.orFalse(),
                        commentId =  it.commentId.orNegativeOne(),
                        customerHeight =  it.customerHeight.orZero(),
                        customerWeight =  it.customerWeight.orZero(),
                        imageUrl =  it.imageUrl.orEmpty(),
                        optionId =  it.optionId.orNegativeOne()
                    )
                },
                isLastPage =  reviewImagesResponseDto?.isLastPage.orFalse(),
                totalItemCount =  reviewImagesResponseDto?.totalItemCount.orZero()
            )
        )
    /**
     * Each product is converted by productMapper.toProductItem, so the fields of a similar product
     * are decided there and not in this class. A null response or product list gives an empty
     * productList.
     */
    fun mapSimilarProducts (response: SimilarProductResponseDto?) =
        SimilarProductsResponseUiModel(
            productList = response?.products?.map { modelDto ->
                productMapper.toProductItem(modelDto)
            }.orEmpty()
        )
}
