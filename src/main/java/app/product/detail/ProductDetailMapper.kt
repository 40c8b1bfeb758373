package app.product.detail

import com.lcw.feature.product.domain.model.product.*
import com.lcw.feature.product.domain.model.productDetail.model.*
import com.belrator.android.R

import app.fonts.f_2

import app.locale.LocalizedStrings

import country.CountryHelper

import app.mapper2.ModelMapper

import analytics.events.FeatureFlagReader

import app.review.ReviewImagesResponseDto

import app.parcel2.ReviewImagesResponseUiModel
import app.parcel2.SeeMoreType

import extensions.orFalse
import extensions.orTrue
import extensions.orZero
import extensions.orZeroDouble

import numbers.orNegativeOne
import numbers.orZero

import product.dto.*
import product.data.dto.*

import java.util.HashMap

import com.lcw.feature.product.domain.model.productDetail.model.SimilarProductsResponseUiModel

/**
 * Converts product DTOs into UI models and replaces every null with a default, so the UI models
 * never hold null for these fields. Product items go through productMapper and event info through
 * modelMapper.
 */
class ProductDetailMapper(
    private val productMapper: ModelMapper,
    private val modelMapper: ModelMapper,
    private val stringResourceManager: LocalizedStrings,
    private val toggleManager: FeatureFlagReader,
    private val countryHelper:CountryHelper,
) : f_2(0) {
    /**
     * True only when all three hold: countryHelper.warehouseGroupId is 1L, isBrandStockActive is
     * null or false, and at least one option has isActiveSeason exactly true. A null model or null
     * options counts as zero active options, so the result is false.
     */
    fun hasSelectableOptions(model: ProductDetailDto?): Boolean {
        return with(countryHelper) {
            warehouseGroupId == 1L &&
                    (model?.isBrandStockActive == null || model?.isBrandStockActive == false) &&
                    (model?.options?.count { it.isActiveSeason == true } ?: 0) > 0
        }
    }

    /**
     * Both product details are always mapped. A null response, data or productDetail still gives a
     * defaults-filled ProductDetailUiModel, never null.
     */
    suspend fun loadModelOptions (response: ModelOptionResponseDto?) = ModelOptionResponseUiModel(
        mapProductDetail(response?.productDetail),
        DeeplinkProductModelDataUiModel(mapProductDetail(response?.data?.productDetail))
    )

    /**
     * A null options list maps to an empty list. Null nested objects such as mannequin info or
     * discount info become models filled with empty strings, zeros and false, never null.
     */
    fun mapOptions(options: List<OptionDto>?) =
        options?.map{
            // Missing productPriceValue and discountedPriceValue default to -1.0, not 0.0. This
            // keeps an absent price apart from a real zero. Sizes and heights use the same -1.0
            // default. productEventInfo mapping goes through modelMapper.
            OptionUiModel(
                badgeUrl = it.iconImage.orEmpty(),
                otherBadgeUrl =  it.otherIconImage.orEmpty(),
                isExhausted =  it.isExhausted,
                stockAlertText =  it.stockAlertText.orEmpty(),
                badges =  it.badges.orEmpty().map {
                    // This badge mapping is repeated for heights and for sizes in mapSizes. A
                    // field added to BadgeTagUiModel has to be set in all three places.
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
                },
                tulparBadges =  it.tulparBadges.orEmpty().map{
                    // Only the icon URL is kept from each of these badges.
                    TulparBadgeUiModel(
                        badgeUrl =  it.iconUrl.orEmpty()
                    )
                },
                isSelected =  it.isSelected.orFalse(),
                name =  it.name.orEmpty(),
                optionId =  it.optionId.orZero(),
                optionRef =  it.optionRef.orZero(),
                optionMannequinInfo = OptionMannequinInfoUiModel(
                    chest = it.optionMannequinInfo?.chest.orZeroDouble(),
                    hip = it.optionMannequinInfo?.hip.orEmpty(),
                    legacySizeValue = it.optionMannequinInfo?.legacySizeValue.orEmpty(),
                    length = it.optionMannequinInfo?.length.orEmpty(),
                    shoeSize = it.optionMannequinInfo?.shoeSize.orEmpty(),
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
                    optionChildMannequinId =it.optionChildMannequinInfo?.optionChildMannequinId.orZero(),
                    optionId = it.optionChildMannequinInfo?.optionId.orZero(),
                    photoUrl  = it.optionChildMannequinInfo?.photoUrl.orEmpty(),
                    unit = it.optionChildMannequinInfo?.unit.orEmpty(),
                    weight = it.optionChildMannequinInfo?.weight.orZero(),
                    weightUnit = it.optionChildMannequinInfo?.weightUnit.orEmpty(),
                    legacySizeValue = it.optionChildMannequinInfo?.legacySizeValue.orEmpty(),
                    legacySize = it.optionChildMannequinInfo?.legacySize.orEmpty()
                ),
                optionPlusMannequinInfo = OptionPlusMannequinInfoUiModel(
                    legacySizeValue = it.optionPlusMannequinInfo?.legacySizeValue.orZeroDouble(),
                    legacySize = it.optionPlusMannequinInfo?.legacySize.orEmpty(),
                    chest = it.optionPlusMannequinInfo?.chest.orEmpty(),
                    waist  = it.optionPlusMannequinInfo?.waist.orEmpty(),
                    hip = it.optionPlusMannequinInfo?.hip.orEmpty(),
                    length = it.optionPlusMannequinInfo?.length.orEmpty(),
                    shoeSize = it.optionPlusMannequinInfo?.shoeSize.orEmpty(),
                ),
                percentDiscountInfo = PercentDiscountInfoUiModel(
                    discountedRatioPrice = it.percentDiscountInfo?.discountedRatioPrice.orEmpty()
                ),
                optionDescriptions = it.optionDescriptions.orEmpty().map{
                    // displayOrder falls back to zero, so descriptions with no order share the
                    // lowest position.
                    OptionDescriptionUiModel(
                        description = it.description.orEmpty(),
                        displayOrder = it.displayOrder.orZero()
                    )
                },
                isActiveSeason = it.isActiveSeason.orFalse(),
                isCommentFieldActive = it.isCommentFieldActive.orFalse(),
                color = it.color.orEmpty(),
                lowestPriceInLastMonth = it.lowestPriceInLastMonth.orZeroDouble(),
                amountInfoDto = AmountInfoUiModel(
                    productPrice = it.amountInfoDto?.productPrice .orEmpty(),
                    productPriceValue = it.amountInfoDto?.productPriceValue ?: -1.0,
                    discountedPrice = it.amountInfoDto?.discountedPrice.orEmpty(),
                    discountedPriceValue = it.amountInfoDto?.discountedPriceValue ?: -1.0
                ),
                productEventInfo = modelMapper.mapProductEventInfo(it.productEventInfo),
                optionCareInstructionList = it.optionCareInstructionList.orEmpty().map{
                    // Null care instruction lists become empty, and each title and image URL falls
                    // back to an empty string.
                    OptionCareInstructionsUiModel(
                        title = it.title.orEmpty(),
                        imageUrl = it.imageUrl.orEmpty()
                    )
                },
                optionCareInstructionsTitle = it.optionCareInstructionsTitle.orEmpty(),
                optionCareInstructionsUrl = it.optionCareInstructionsUrl.orEmpty()
            )
        }.orEmpty()

   /**
    * A null model still yields a full ProductDetailUiModel. Strings default to empty, numbers to
    * zero, and booleans to false. isActive is the exception and defaults to true. Three feature
    * flags are read on every call, so the result reflects the flags at mapping time.
    */
   suspend fun mapProductDetail(model: ProductDetailDto?): ProductDetailUiModel =
        ProductDetailUiModel(
            productGroup = model?.productGroup.orEmpty(),
            brand = model?.brand.orEmpty(),
            categoryName = model?.categoryName.orEmpty(),
            compositions = model?.compositions ?: HashMap(),
            isFavourite = model?.isFavourite.orFalse(),
            isInstallmentRestricted = model?.isInstallmentRestricted.orFalse(),
            isNew = model?.isNew.orFalse(),
            isOutlet = model?.isOutlet.orFalse(),
            modelCode = model?.modelCode.orEmpty(),
            productCode = model?.productCode.orEmpty(),
            modelDescription = model?.modelDescription.orEmpty(),
            modelId = model?.modelId.orZero(),
            options = mapOptions(model?.options),
            pictures = model?.pictures?.map {
                // isDefault falls back to false. If no picture has the flag set, none is marked
                // default.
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
                        originalFirstPrice = model?.price?.originalFirstPrice.orZeroDouble(),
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
            productGroupId = model?.productGroupId.orEmpty(),
            properties = model?.properties ?: HashMap(),
            sizeChartLink = model?.sizeChartLink.orEmpty(),
            is3dDisplay = model?.is3dDisplay.orFalse(),
            sizes = mapSizes(model),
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
                    partyName = model?.supplier?.partyName.orEmpty(),
                    partyTitle = model?.partyTitle.orEmpty(),
                    model?.supplier?.partyCode.orEmpty(),
                    storeName = model?.supplier?.storeName.orEmpty(),
                    fullAddress = model?.fullAddress.orEmpty(),
                    email = model?.email.orEmpty()
                ),
            isBrandStockActive = model?.isBrandStockActive.orFalse(),
            brandId = model?.brandId.orZero(),
            brands =  model?.brands?.map{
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
                    discountedRatioPrice = model?.percentDiscountInfo?.discountedRatioPrice.orEmpty()
                ),
            optionId = model?.optionId.orZero(),
            imageUrl = model?.imageUrl .orEmpty(),
            availableStock = model?.availableStock .orEmpty(),
            genderId = model?.genderId.orZero(),
            returnPeriod = model?.returnPeriod.orZero(),
            modelCodeClient = model?.modelCodeClient.orZero(),
            isReturnable = model?.isReturnable.orFalse(),
            categoryNameForGroup = model?.categoryNameForGroup .orEmpty(),
            is3dDisplayForGroup = model?.is3dDisplayForGroup.orFalse(),
            isMixAsortie = model?.isMixAsortie.orFalse(),
            selectedSizeInfo = SizesUiModel(
                    sizeId = model?.selectedBodySize?.sizeId.orEmpty(),
                    sizeDisplayOrder = model?.selectedBodySize?.sizeDisplayOrder.orZero(),
                    sipariyosBodySizeId = model?.selectedBodySize?.sipariyosBodySizeId.orZero(),
                    isEmptySelectedBodyType = model?.selectedBodySize?.isEmptySelectedBodyType.orFalse()
                ),
            hasSelectableOptions = model?.let{hasSelectableOptions(it)} ?: false,
            hasSizeBasedCampaign = model?.hasSizeBasedCampaign.orFalse(),
            supplierFullAddress = model?.supplierFullAddress.orEmpty(),
            supplierEmail = model?.supplierEmail.orEmpty(),
            searchOptionSummary = model?.searchOptionSummary.orEmpty(),
            sizeBasedMessage = model?.sizeBasedMessage.orEmpty(),
            isClarificationTextEnabled = toggleManager.isFlagEnabled("isClarificationTextEnabled"),
            isSimilarProductsEnabled = toggleManager.isFlagEnabled("isSimilarProductsEnabled"),
            searchOptionSummaryData = SearchOptionSummaryDataUiModel(
                model?.searchOptionSummaryData?.items?.map {
                    // The arguments are positional, so their order must follow the
                    // SearchOptionSummaryUiModel constructor. averageScore falls back to 0f
                    // because it is a Float.
                    SearchOptionSummaryUiModel(
                        it.optionId.orZero(),
                        it.modelId.orZero(),
                        it.reviewCount.orZero(),
                        it.averageScore ?: 0f,
                        it.title.orEmpty(),
                        it.imageUrl.orEmpty(),
                        it.url.orEmpty(),
                        it.totalStock.orZero(),
                        it.displayOrder.orZero(),
                        it.badgeCount.orZero()
                    )
                }.orEmpty()
            ),
            shippingContent = CargoInfoUiModel(
                title = model?.cargoInfo?.title.orEmpty(),
                shippingContent = mapProperties(model?.cargoInfo?.items),
            ),
            propertyList = mapPropertyValues(model?.productProperties),
            isActive = model?.isActive.orTrue(),
        )

    /**
     * Cargo info items become title and description pairs. A null list gives an empty list.
     */
    private fun mapProperties(it: List<PropertiesDto>?) =
        it?.map {
            PropertiesReturnUiModel(
                title = it.title.orEmpty(),
                description = it.description.orEmpty()
            )
        }.orEmpty()

    /**
     * Product properties reuse the same title and description model as cargo info. Only title and
     * description are taken from each entry, and a null list gives an empty list.
     */
    private fun mapPropertyValues(productProperties: List<TulparBadgeDto>?) =
        productProperties?.map {
            PropertiesReturnUiModel(
                title = it.title.orEmpty(),
                description = it.description.orEmpty()
            )
        }.orEmpty()

    /**
     * hasSelectableOptions(model) depends only on the model, so every size and height gets the
     * same isStockActive or isSelectable value. The notify-stock flag is also read once per size
     * and once per height, not once per call. Null sizes give an empty list.
     */
    private suspend fun mapSizes(model: ProductDetailDto?) =
        model?.sizes?.map { sizesDto ->
            var heightDtos = arrayListOf<HeightUiModel>()
            // Null heights leave heightDtos empty, so each SizeUiModel always gets a non-null
            // list.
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
                        heightValue = heights.heightValue.orEmpty(),
                        pomValue = heights.pomValue.orEmpty(),
                        amountInfoDto = AmountInfoUiModel(
                            productPrice = heights.amountInfoDto?.productPrice.orEmpty(),
                            productPriceValue = heights.amountInfoDto?.productPriceValue ?: -1.0,
                            discountedPrice = heights.amountInfoDto?.discountedPrice.orEmpty(),
                            discountedPriceValue = heights.amountInfoDto?.discountedPriceValue ?: -1.0
                        ),
                        isNotifyStockAvailableEnabled = toggleManager.isFlagEnabled("isNotifyStockAvailableEnabled"),
                        hasSizeBasedCampaign = heights.hasSizeBasedCampaign.orFalse(),
                        isSelectable = hasSelectableOptions(model),
                        badges = heights.badges?.map{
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
                        }.orEmpty()
                    )
                )
            }
            // categoryName and sizeChartLink are copied from the parent model onto every size, so
            // each size can show them without the product.
            SizeUiModel(
                displayOrder = sizesDto.displayOrder.orZero(),
                heights = heightDtos,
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
                amountInfoDto = AmountInfoUiModel(
                    productPrice = sizesDto.amountInfoDto?.productPrice.orEmpty(),
                    productPriceValue = sizesDto.amountInfoDto?.productPriceValue ?: -1.0,
                    discountedPrice = sizesDto.amountInfoDto?.discountedPrice.orEmpty(),
                    discountedPriceValue = sizesDto.amountInfoDto?.discountedPriceValue ?: -1.0
                ),
                isNotifyStockAvailableEnabled = toggleManager.isFlagEnabled("isNotifyStockAvailableEnabled"),
                hasSizeBasedCampaign = sizesDto.hasSizeBasedCampaign.orFalse(),
                badges = sizesDto.badges?.map{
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
                }.orEmpty(),
            )
        }.orEmpty()

    /**
     * A null response or data still gives a model with three empty strings.
     */
    fun mapFindBodySize(response: FindBodySizeResponseDto?) =
        FindBodySizeResponseUiModel(
            FindBodySizeUiModel(
                response?.data?.title.orEmpty(),
                response?.data?.content.orEmpty(),
                response?.data?.detail.orEmpty()
            )
        )

/**
 * Always returns a non-null result. Each null list becomes empty and the fit type becomes an empty
 * string.
 */
private  fun mapFindBodySizeResult(result: FindBodySizeResultDto?) =
    FindBodySizeResultUiModel(
        result?.productFitTypeEnum.orEmpty(),
        result?.bodySizeSelectors?.map {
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
            BodySizeMeasurementImageUiModel(
                it.productGroupId.orZero(),
                it.productTypePropertyValueId.orZero(),
                it.displayOrder.orZero(),
                it.imagePath.orEmpty(),
                it.isActive.orFalse(),

                )
        }.orEmpty(),
        result?.bodySizeImages?.map {
            BodySizeImageModelUiModel(
                it.fitPropertyValueId.orZero(),
                it.productTypePropertyValueId.orZero(),
                it.propertyValueProductGroupMatrixId.orZero(),
                it.imagePath.orEmpty(),
                it.productFitTypeEnum.orEmpty()
            )
        }.orEmpty(),
        result?.bodySizeStatementResult.let {
            // This uses plain let rather than ?.let, so it runs even when bodySizeStatementResult
            // is null. First, second and third are then built with empty strings instead of being
            // left null.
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
     * The arguments are positional, so their order must follow the ReviewSummaryUiModel
     * constructor. A null response gives empty strings and zero counts.
     */
    fun mapReviewSummary(response: ReviewSummaryResponseDto?) =
        ReviewSummaryResponseUiModel(
            ReviewSummaryUiModel(
                response?.data?.title.orEmpty(),
                response?.data?.summary.orEmpty(),
                response?.data?.highlights.orEmpty(),
                response?.data?.reviewCount.orZero(),
                response?.data?.modelId.orZero(),
                response?.data?.averageRating.orEmpty(),
                response?.data?.disclaimer.orEmpty(),
                response?.data?.generatedDate.orEmpty(),
                response?.data?.iconUrl.orEmpty(),
                response?.data?.ratingCount.orZero(),
                response?.data?.buttonText.orEmpty(),
                response?.data?.language.orEmpty()
            )
        )

    /**
     * Builds two lists from the same images. In images the tile at index 10 is swapped for a
     * see-more tile, but only when exactly 11 images arrive: 11 gives 10 photos plus 1 tile, while
     * 10 or 12 give photos only. reviewImages always keeps every image as a photo. A null images
     * list gives two empty lists.
     */
    fun mapReviewImages(reviewImagesResponseDto: ReviewImagesResponseDto?) =
        ReviewImagesResponseUiModel(
            ReviewImagesUiModel(
                images =  reviewImagesResponseDto?.images?.let { images ->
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
                            imagePosition =  it.imagePosition.orNegativeOne()
                        )
                        // On a full page of eleven images the last one becomes a "see more" tile
                        if (images.size == 11 && index == 10) {
                            // The tile keeps the replaced image's imageUrl and imagePosition so it
                            // still shows that picture and points at its position. Its score,
                            // comment and user fields are dropped, and its title comes from the
                            // localized seeMore string.
                            AllPhotoSeeMoreUiModel.SeeMoreUiModel(
                                title = stringResourceManager.getString(R.string.seeMore),
                                seeMoreType = SeeMoreType.SEE_MORE,
                                imageUrl = it.imageUrl.orEmpty(),
                                imagePosition = it.imagePosition.orNegativeOne()
                            )
                        } else {
                            imageUiModel
                        }
                    }
                }.orEmpty(),
                reviewImages =  reviewImagesResponseDto?.images.orEmpty().map {
                    // The cast widens each element so reviewImages is typed as the common
                    // AllPhotoSeeMoreUiModel, like images.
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
                        imagePosition =   it.imagePosition.orNegativeOne()
                    ) as AllPhotoSeeMoreUiModel
                },
                isLastPage =  reviewImagesResponseDto?.isLastPage.orFalse(),
                totalItemCount =  reviewImagesResponseDto?.totalItemCount.orZero()
            )
        )
    /**
     * Each product goes through productMapper.toProductItem. A null response or product list gives
     * an empty similar-product list.
     */
    fun mapSimilarProducts (response: SimilarProductResponseDto?) =
        SimilarProductsResponseUiModel(
            similarProductList = response?.products?.map { modelDto ->
                productMapper.toProductItem(modelDto)
            }.orEmpty()
        )
}
