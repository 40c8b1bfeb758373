/*
 * Converts network response DTOs into UI models for home pages, search, filters, configuration,
 * stores, tutorials, languages and products, and turns list-screen and filter selections back into
 * product search requests. ModelMapper has no fields, so each method builds new objects from its
 * arguments alone, and calls can run in any order. Most companion methods accept a null response
 * and still return a model or a list, replacing missing values through small defaulting helpers.
 * The instance methods for languages, landing pages and products need a ModelMapper object and
 * reuse companion functions such as toComponent, toSubCategory and mapProductEventInfo. Filter
 * data travels both ways: toFilterUiModel reads FilterDto, and toFilterDto writes it back for the
 * three request builders.
 */
package app.mapper2

import config.model.ConfigResponse
import badge.BadgeType
import app.precheckout.combinelist.CombineListResponse
import app.precheckout.combinelist.LookList
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import precheckout.country.SupportedCountriesResponse
import extensions.defaultTrueIfNull
import extensions.nullIfEmpty
import extensions.orFalse
import extensions.toDoubleZero
import extensions.toIntOrZero
import extensions.toIntZero
import app.precheckout.home.Component
import app.precheckout.home.HomePagesResponse
import app.precheckout.home.LandingPageResponse
import app.precheckout.home.LastOrderStatusResponse
import lists.mapCollection
import lists.mapCollectionDefault
import lists.toArrayList
import longextensions.nullIfNegativeOne
import numbers.orNegativeOne
import numbers.orZero
import product.dto.FilterDto
import product.dto.FilterItemDto
import product.dto.ProductDto
import product.dto.ProductEventInfoDto
import product.dto.ProductSubCategoryDto
import app.precheckout.products.ProductsRequest
import app.precheckout.products.SearchProductRequest
import app.search.dto.PopularSearchesResponse
import app.search.dto.SearchImageConfigResponse
import app.search.dto.SearchSuggestionsResponse
import search.SearchTermDto
import app.search.dto.TrendSearchesResponse
import app.search.dto.UploadImageSearchResponse
import stockcontrol.StockInfoControlResponse
import app.store.address.CityDto
import app.store.address.CityResponseDto
import app.store.address.CountyResponseDto
import app.precheckout.tutorial.TutorialResponse
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.precheckout.domain.model.LcwText
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import com.lcw.feature.precheckout.domain.model.country.SupportedCurrencyUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.feature.precheckout.domain.model.country.TranslatesUiModel
import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel
import com.lcw.feature.precheckout.domain.model.home.BrandsUiModel
import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.domain.model.home.CustomerOrderStatusUiModel
import com.lcw.feature.precheckout.domain.model.home.DataValueBrandsUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageListUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.feature.precheckout.domain.model.home.LandingPageUiModel
import com.lcw.feature.precheckout.domain.model.home.LastOrderStatusDataUiModel
import com.lcw.feature.precheckout.domain.model.home.LastOrderStatusUiModel
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.precheckout.domain.model.search.DetectedProductUiModel
import com.lcw.feature.precheckout.domain.model.search.PopularSearchUiModel
import com.lcw.feature.precheckout.domain.model.search.PopularSearchesUiModel
import com.lcw.feature.precheckout.domain.model.search.SearchImageConfigUiModel
import com.lcw.feature.precheckout.domain.model.search.SearchSuggestionUiModel
import com.lcw.feature.precheckout.domain.model.search.SearchSuggestionsUiModel
import com.lcw.feature.precheckout.domain.model.search.TrendSearchUiModel
import com.lcw.feature.precheckout.domain.model.search.TrendSearchesUiModel
import com.lcw.feature.precheckout.domain.model.search.UploadImageSearchUiModel
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialPageUiModel
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialStepUiModel
import com.lcw.feature.precheckout.domain.model.tutorial.TutorialUiModel
import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel
import com.lcw.feature.product.domain.model.commentSummary.InsertUpdateCommentResponseUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.BadgeTagUiModel
import com.lcw.feature.product.domain.model.product.BadgeUiModel
import com.lcw.feature.product.domain.model.product.BottomBadgesUiModel
import com.lcw.feature.product.domain.model.product.ButtonDataUiModel
import com.lcw.feature.product.domain.model.product.FilterItemUiModel
import com.lcw.feature.product.domain.model.product.FilterUiModel
import com.lcw.feature.product.domain.model.product.HeightsUiModel
import com.lcw.feature.product.domain.model.product.ImageUiModel
import com.lcw.feature.product.domain.model.product.ProductCategoryUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.product.ProductSubCategoryUiModel
import com.lcw.feature.product.domain.model.product.SizesUiModel
import com.lcw.feature.product.domain.model.product.TulparBadgeUiModel
import com.lcw.feature.product.domain.model.product.nostock.StockControlInfoUiModel
import com.lcw.feature.product.domain.model.product.nostock.StockInfoControlResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.store.StoreCityUiModel
import com.lcw.feature.product.domain.model.store.StoreCountyUiModel
import com.lcw.feature.shared.config.domain.model.AppFeaturesUiModel
import com.lcw.feature.shared.config.domain.model.AppUrlsUiModel
import com.lcw.feature.shared.config.domain.model.ApplicationHandlerUiModel
import com.lcw.feature.shared.config.domain.model.CaptchaUiModel
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel
import com.lcw.feature.shared.config.domain.model.ConfigUiModel
import com.lcw.feature.shared.config.domain.model.ContactSupportUiModel
import com.lcw.feature.shared.config.domain.model.ElsivaUiModel
import com.lcw.feature.shared.config.domain.model.InformationModeUiModel
import com.lcw.feature.shared.config.domain.model.MaintenanceModeUiModel
import com.lcw.feature.shared.config.domain.model.SecurityConfigUiModel
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel

/**
 * Holds two kinds of mapping members. The companion's functions are called on the class itself,
 * while toLanguageItems, toLandingPage, toProductBox and toProductItem are instance methods and
 * need a ModelMapper object, even though it carries no state. The instance methods call companion
 * functions, so a change to a companion signature reaches both call styles.
 */
class ModelMapper {

    /**
     * Groups the response-to-model mappers and the request builders that callers reach as
     * ModelMapper.toX(...) without building a mapper. None of them reads or writes shared state,
     * so their results depend only on their arguments.
     */
    companion object {

        /**
         * Pulls the status block out of a generic response and turns it into the comment insert or
         * update result. A null response and a response without a status take the same path: every
         * read goes through safe calls, the code is passed through toIntOrZero and the message
         * becomes an empty string through orEmpty.
         */
        fun toCommentResponse(response: BaseResponse?): InsertUpdateCommentResponseUiModel {
            // The status is read once so that both constructor arguments come from the same
            // object; it is null when either the response or its status is missing.
            val status: ResponseStatus? = response?.status
            return InsertUpdateCommentResponseUiModel(
                status?.code.toIntOrZero(),
                status?.message.orEmpty(),
            )
        }

        /**
         * isBannerHorizontal, isSpecialResolution and the two ArrayList() arguments are passed by
         * position. They
         * depend on ComponentUiModel's parameter order, and swapping the two Boolean parameters
         * would still compile. The two ArrayList() slots always start empty; nothing from the dto
         * fills them.
         */
        fun toComponent(dto: Component?): ComponentUiModel {
            // Each item is mapped into an ItemUiModel with its own buttons and pin points, and a
            // component without items still yields a model whose name, title and type fields fall
            // back through orEmpty and orNegativeOne. areButtonsHorizontalLayout is the one
            // boolean here that goes through defaultTrueIfNull rather than orFalse. Pin
            // coordinates posX and posY go through toIntOrZero, while a pin's modelId and optionId
            // use orNegativeOne.
            return ComponentUiModel(
                id = dto?.id.orNegativeOne(),
                dto?.isBannerHorizontal.orFalse(),
                dto?.isSpecialResolution.orFalse(),
                items = dto?.items.mapCollection { item ->
                    ItemUiModel(
                        areButtonsHorizontalLayout = item?.areButtonsHorizontalLayout.defaultTrueIfNull(),
                        bannerType = item?.bannerType.orEmpty(),
                        buttons = item?.buttons.mapCollectionDefault { button ->
                            ButtonUiModel(
                                backgroundColor = button?.backgroundColor.orEmpty(),
                                buttonInstanceType = button?.buttonInstanceType.orEmpty(),
                                redirectURL = button?.redirectURL.orEmpty(),
                                text = button?.text.orEmpty(),
                                textColor = button?.textColor.orEmpty(),
                            )
                        },
                        // falls back to the video link when the image link is missing or empty
                        redirectUrl = item?.imageRedirectURL.nullIfEmpty()
                            ?: item?.videoRedirectURL.orEmpty(),
                        imageSourceURL = item?.imageSourceURL.orEmpty(),
                        isVideoLoopEnabled = item?.isVideoLoopEnabled.orFalse(),
                        isVideoMuted = item?.isVideoMuted.orFalse(),
                        title = item?.title.orEmpty(),
                        videoSourceURL = item?.videoSourceURL.orEmpty(),
                        points = item?.points.mapCollection { pin ->
                            BannerItemPinUiModel(
                                x = pin?.posX.toIntOrZero(),
                                y = pin?.posY.toIntOrZero(),
                                modelId = pin?.modelId.orNegativeOne(),
                                optionId = pin?.optionId.orNegativeOne(),
                            )
                        },
                    )
                },
                mainTitle = dto?.mainTitle.orEmpty(),
                name = dto?.name.orEmpty(),
                typeId = dto?.typeId.orNegativeOne(),
                typeName = dto?.typeName.orEmpty(),
                ArrayList(),
                ArrayList(),
                personalizationMaxItemSize = dto?.personalizationMaxItemSize.toIntOrZero(),
                personalizationTag = dto?.personalizationTag.orEmpty(),
            )
        }

        /**
         * Flattens the looks of a combine-list page into one item per look that has a usable
         * image. Example: take three looks where the second has a null pictures list and the third
         * has a first picture without largeImage. The result is a single item, built from the
         * first look.
         */
        fun toCombineList(response: CombineListResponse?): List<CombineListItemUiModel> {
            // A null response returns an empty list at once. Past this line response is known to
            // be non-null, so result is read without a safe call.
            if (response == null) return emptyList()
            // mapNotNull drops each look for which the lambda returns null. This leaves out null
            // looks and looks without a large first image, and keeps the remaining looks in their
            // input order.
            return response.result.productGroupPage?.lookList.orEmpty().mapNotNull { lookList: LookList? ->
                // only the first picture of a look is used
                val imageUrl = lookList.takeIf { it != null }
                    ?.pictures
                    ?.firstOrNull()
                    ?.largeImage
                    ?: return@mapNotNull null

                // lookList cannot be null here, because imageUrl was found through it, so the -1
                // applies only when lookID itself is null. Every item carries the same viewKey,
                // which is read from the page again for each look.
                CombineListItemUiModel(
                    lookId = lookList?.lookID ?: -1,
                    imageUrl = imageUrl,
                    viewKey = response.result.productGroupPage?.viewKey.orEmpty(),
                )
            }
        }

        /** [toFilterDto] under the name the product search (SuspendBlock kind 11) maps its filters by. */
        fun toRequest(filterUiModel: FilterUiModel): FilterDto = toFilterDto(filterUiModel)

        /**
         * Turns a UI filter back into the request-side FilterDto. Only six fields of each item are
         * copied (genderId, customTitle, value, instanceType, title, quantity). Icons, colors,
         * status, ids and the nested item list stay behind. The filter's removeFromRequest and
         * childInstanceType are not passed either, so FilterDto's own defaults fill them. A filter
         * sent through toFilterUiModel and then back through this method loses all of these
         * values.
         */
        fun toFilterDto(filterUiModel: FilterUiModel): FilterDto {
            // run makes the filter's own properties readable without a prefix, so displayOrder,
            // title and the other bare names below belong to filterUiModel, not to an item.
            return filterUiModel.run {
                // Items are read without safe calls, so the UI list must hold no null entries; the
                // mapped list keeps their order.
                val mappedFilterList: List<FilterItemDto> =
                    filterItemList.mapCollection { filterItem ->
                        FilterItemDto(
                            genderId = filterItem.genderId,
                            customTitle = filterItem.customTitle,
                            value = filterItem.value,
                            instanceType = filterItem.instanceType,
                            title = filterItem.title,
                            quantity = filterItem.quantity
                        )
                    }

                // Values are copied as they stand, and no defaulting helper is applied on this
                // side of the mapping.
                FilterDto(
                    displayOrder = displayOrder,
                    filterType = filterType,
                    title = title,
                    justSelected = justSelected,
                    filterId = filterId,
                    instanceType = instanceType,
                    filterItems = mappedFilterList
                )
            }
        }

        /**
         * Reads a FilterDto into the UI filter, passing each nullable field through orEmpty,
         * orFalse, orNegativeOne or toIntOrZero. Items may be null inside the list, which is why
         * filterItem is reached through safe calls. Each item's nested filterItem list is copied
         * through mapCollectionDefault with an identity lambda, so its elements pass unchanged.
         */
        fun toFilterUiModel(filterDto: FilterDto): FilterUiModel {
            // Inside run, displayOrder, filterType and the other bare names below refer to the
            // FilterDto, while item fields are reached through filterItem.
            return filterDto.run {
                val mappedFilterList: List<FilterItemUiModel> = filterItems.mapCollection { filterItem ->
                    FilterItemUiModel(
                        genderId = filterItem?.genderId.orNegativeOne(),
                        filterItemStatus = filterItem?.filterItemStatus.orEmpty(),
                        productGroupId = filterItem?.productGroupId.orNegativeOne(),
                        customTitle = filterItem?.customTitle.orEmpty(),
                        value = filterItem?.value.toIntOrZero(),
                        instanceType = filterItem?.instanceType.orEmpty(),
                        iconPath = filterItem?.iconPath.orEmpty(),
                        heightValueId = filterItem?.heightValueId.orNegativeOne(),
                        sizeValueId = filterItem?.sizeValueId.orNegativeOne(),
                        title = filterItem?.title.orEmpty(),
                        icon = filterItem?.icon.orEmpty(),
                        color = filterItem?.color.orEmpty(),
                        quickFilterType = filterItem?.quickFilterType.toIntOrZero(),
                        iconType = filterItem?.iconType.toIntOrZero(),
                        displayOrder = filterItem?.displayOrder.toIntOrZero(),
                        filterTypeValue = filterItem?.filterTypeValue.orEmpty(),
                        quantity = filterItem?.quantity.toIntOrZero(),
                        filterItemList = filterItem?.filterItem.mapCollectionDefault { it }
                    )
                }

                FilterUiModel(
                    displayOrder = displayOrder.toIntOrZero(),
                    filterType = filterType.orEmpty(),
                    title = title.orEmpty(),
                    justSelected = justSelected.orFalse(),
                    filterId = filterId.orEmpty(),
                    instanceType = instanceType.orEmpty(),
                    filterItemList = mappedFilterList,
                    removeFromRequest = removeFromRequest.orFalse(),
                    childInstanceType = childInstanceType.orEmpty()
                )
            }
        }

        /**
         * Builds the whole configuration tree in one expression. Every sub-model is constructed
         * unconditionally, so a null config, or a config missing a section, still yields a
         * ConfigUiModel whose nested objects all exist and hold fallback values. Readers of the
         * result need no null checks on appUrls, commonConfig, captcha and the rest. To tell an
         * absent section from an empty one, they would have to inspect the response itself.
         */
        fun toConfig(config: ConfigResponse?): ConfigUiModel {
            // Source and target names differ in one place: maintenanceMode is read from
            // maintenanceModeModel on the response. The numeric settings use different helpers.
            // homePageRefreshTimer and the captcha difficultyLevel go through toIntOrZero, and
            // languageCreationVersion goes through orNegativeOne.
            return ConfigUiModel(
                appUrls = AppUrlsUiModel(
                    contactVideoUrl = config?.appUrls?.contactVideoUrl.orEmpty(),
                    privacyPolicyUrl = config?.appUrls?.privacyPolicyUrl.orEmpty(),
                    termsOfServiceUrl = config?.appUrls?.termsOfServiceUrl.orEmpty(),
                    elsivaLandingPageUrl = config?.appUrls?.elsivaLandingPageUrl.orEmpty(),
                    findMonkeyLandingPageUrl = config?.appUrls?.findMonkeyLandingPageUrl.orEmpty(),
                    briroDexUrl = config?.appUrls?.briroDexUrl.orEmpty(),
                    memorialForestLandingPageUrl = config?.appUrls?.memorialForestLandingPageUrl.orEmpty(),
                    monkeyCardUrl = config?.appUrls?.monkeyCardUrl.orEmpty(),
                    signLanguageUrl = config?.appUrls?.signLanguageUrl.orEmpty(),
                    sortingInfoUrl = config?.appUrls?.sortingInfoUrl.orEmpty(),
                    storeDownloadUrl = config?.appUrls?.storeDownloadUrl.orEmpty(),
                    sizeChartUrl = config?.appUrls?.sizeChartUrl.orEmpty(),
                    landingPageBaseUrl = config?.appUrls?.landingPageBaseUrl.orEmpty(),
                    galbeVelUrl = config?.appUrls?.galbeVelUrl.orEmpty(),
                    clarificationUrl = config?.appUrls?.clarificationUrl.orEmpty(),
                    cookiePolicyUrl = config?.appUrls?.cookiePolicyUrl.orEmpty(),
                ),
                applicationHandler = ApplicationHandlerUiModel(
                    adjust = config?.applicationHandler?.adjust.orFalse(),
                    clarity = config?.applicationHandler?.clarity.orFalse(),
                    facebook = config?.applicationHandler?.facebook.orFalse(),
                    insider = config?.applicationHandler?.insider.orFalse(),
                    masterpass = config?.applicationHandler?.masterpass.orFalse(),
                    signalSight = config?.applicationHandler?.signalSight.orFalse(),
                ),
                commonConfig = CommonConfigUiModel(
                    appIcon = config?.commonConfig?.appIcon.orEmpty(),
                    contactSupport = ContactSupportUiModel(
                        text = config?.commonConfig?.contactSupport?.text.orEmpty(),
                        type = config?.commonConfig?.contactSupport?.type.orEmpty(),
                        url = config?.commonConfig?.contactSupport?.url.orEmpty(),
                    ),
                    homePageRefreshTimer = config?.commonConfig?.homePageRefreshTimer.toIntOrZero(),
                    languageCreationVersion = config?.commonConfig?.languageCreationVersion.orNegativeOne(),
                    lastForceUpdatedVersion = config?.commonConfig?.lastForceUpdatedVersion.orEmpty(),
                    validationConfig = ValidationConfigUiModel(
                        passwordRegex = config?.commonConfig?.validationConfig?.passwordRegex.orEmpty(),
                        phoneNumberPattern = config?.commonConfig?.validationConfig?.phoneNumberPattern.orEmpty(),
                        phoneRegex = config?.commonConfig?.validationConfig?.phoneRegex.orEmpty(),
                        ibanPattern = config?.commonConfig?.validationConfig?.ibanPattern.orEmpty(),

                        ),
                    customerServicePhoneNumber = config?.commonConfig?.customerServicePhoneNumber.orEmpty(),
                    customerServicePhoneNumberSecond = config?.commonConfig?.customerServicePhoneNumberSecond.orEmpty(),
                    ),
                informationMode = InformationModeUiModel(
                    enabled = config?.informationMode?.enabled.orFalse(),
                    infoDescription = config?.informationMode?.infoDescription.orEmpty(),
                    infoTitle = config?.informationMode?.infoTitle.orEmpty(),
                    ),
                maintenanceMode = MaintenanceModeUiModel(
                    body = config?.maintenanceModeModel?.body.orEmpty(),
                    ending = config?.maintenanceModeModel?.ending.orEmpty(),
                    title = config?.maintenanceModeModel?.title.orEmpty(),
                    enabled = config?.maintenanceModeModel?.enabled.orFalse(),
                ),
                securityConfig = SecurityConfigUiModel(
                    captcha = CaptchaUiModel(
                        difficultyLevel = config?.securityConfig?.captcha?.difficultyLevel
                            .toIntOrZero(),
                        type = config?.securityConfig?.captcha?.type.orEmpty(),
                    )
                ),
                appFeatures = AppFeaturesUiModel(
                    isMemorialForestEnabled = config?.appFeatures?.isMemorialForestEnabled.orFalse(),
                    elsiva = config?.appFeatures?.elsiva.let {
                        // This uses let, not ?.let, so an ElsivaUiModel is always built. A null
                        // elsiva gives all empty strings and the toIntZero default for
                        // profileMaxCount.
                        ElsivaUiModel(
                            profileMaxCount = it?.profileMaxCount.toIntZero(),
                            stylePageCombineBanner = it?.stylePageCombineBanner.orEmpty(),
                            combineListBanner = it?.combineListBanner.orEmpty(),
                            stylePageHeaderBanner = it?.stylePageHeaderBanner.orEmpty(),
                            questionnaireBanner = it?.questionnaireBanner.orEmpty(),
                            stylePageProductsBanner = it?.stylePageProductsBanner.orEmpty(),
                            productsListBanner = it?.productsListBanner.orEmpty(),
                            questionnaireIcon = it?.questionnaireIcon.orEmpty(),
                            elsivaSearchBanner = it?.elsivaSearchBanner.orEmpty(),
                            searchBannerRedirectUrl = it?.searchBannerRedirectUrl.orEmpty()
                        )
                    },
                    isElsivaEnabled = config?.appFeatures?.isElsivaEnabled.orFalse(),
                    newExperimentalFeature = config?.appFeatures?.newExperimentalFeature
                        .orFalse(),
                    displayUserInfoControlString = config?.appFeatures?.displayUserInfoControlString.orEmpty(),
                ),
            )
        }

        fun mapProductEventInfo(n3: ProductEventInfoDto?): ProductEventInfoUiModel =
            ProductEventInfoUiModel(
                itemId = n3?.itemId.orEmpty(),
                itemName = n3?.itemName.orEmpty(),
                affiliation = n3?.affiliation.orEmpty(),
                coupon = n3?.coupon.orEmpty(),
                discount = n3?.discount.toDoubleZero(),
                index = n3?.index.toIntZero(),
                itemBrand = n3?.itemBrand.orEmpty(),
                itemCategory = n3?.itemCategory.orEmpty(),
                itemCategory2 = n3?.itemCategory2.orEmpty(),
                itemCategory3 = n3?.itemCategory3.orEmpty(),
                itemCategory4 = n3?.itemCategory4.orEmpty(),
                itemCategory5 = n3?.itemCategory5.orEmpty(),
                itemListId = n3?.itemListId.orEmpty(),
                itemListName = n3?.itemListName.orEmpty(),
                itemVariant = n3?.itemVariant.orEmpty(),
                locationId = n3?.locationId.orEmpty(),
                price = n3?.price.toDoubleZero(),
                quantity = n3?.quantity.orZero(),
                dimension1 = n3?.dimension1.orEmpty(),
                dimension2 = n3?.dimension2.orEmpty(),
                dimension3 = n3?.dimension3.orEmpty(),
                dimension4 = n3?.dimension4.orEmpty(),
                dimension5 = n3?.dimension5.orEmpty(),
                dimension6 = n3?.dimension6.orEmpty(),
                dimension7 = n3?.dimension7.orEmpty(),
                dimension8 = n3?.dimension8.orEmpty(),
                dimension9 = n3?.dimension9.orEmpty(),
                dimension10 = n3?.dimension10.orEmpty(),
                dimension11 = n3?.dimension11.orEmpty(),
                dimension12 = n3?.dimension12.orEmpty(),
                dimension13 = n3?.dimension13.orEmpty(),
                dimension14 = n3?.dimension14.orEmpty(),
                dimension15 = n3?.dimension15.orEmpty(),
                dimension16 = n3?.dimension16.orEmpty(),
                dimension17 = n3?.dimension17.orEmpty(),
                dimension18 = n3?.dimension18.orEmpty(),
                dimension19 = n3?.dimension19.orEmpty(),
                dimension20 = n3?.dimension20.orEmpty(),
            )

        /**
         * Wraps the stock check result in two UI layers. A null response, or one without
         * stockControlInfo, still builds both layers, with stockMessages through orEmpty and
         * stockControlResult through orFalse.
         */
        fun mapStockInfoControl(response: StockInfoControlResponse?): StockInfoControlResponseUiModel =
            StockInfoControlResponseUiModel(
                stockControlInfo = StockControlInfoUiModel(
                    stockMessages = response?.stockControlInfo?.stockMessages.orEmpty(),
                    stockControlResult = response?.stockControlInfo?.stockControlResult.orFalse(),
                )
            )

        /**
         * Maps the customer's recent order statuses. let is used without a safe call, so the model
         * is built even for a null response. A null response or a null list gives an empty
         * ArrayList, because the missing map result is replaced by listOf() before it is copied.
         */
        fun toLastOrderStatus(response: LastOrderStatusResponse?): LastOrderStatusUiModel {
            // Elements of customerOrderStatuses are read without safe calls, so the list must hold
            // no null entries; their order is kept. Order and status ids go through orNegativeOne,
            // while shippingListStatus goes through toIntOrZero.
            return response.let {
                LastOrderStatusUiModel(
                    data = LastOrderStatusDataUiModel(
                        customerOrderStatuses = ArrayList(it?.data?.customerOrderStatuses?.map { data ->
                            CustomerOrderStatusUiModel(
                                shipmentNo = data.shipmentNo.orEmpty(),
                                shippingListStatus = data.shippingListStatus.toIntOrZero(),
                                shippingListStatusDescription = data.shippingListStatusDescription.orEmpty(),
                                orderDate = data.orderDate.orEmpty(),
                                orderNumber = data.orderNumber.orEmpty(),
                                orderStatusId = data.orderStatusId.orNegativeOne(),
                                orderStatusText = data.orderStatusText.orEmpty(),
                                orderId = data.orderId.orNegativeOne(),
                            )
                        } ?: listOf())
                    )
                )
            }
        }

        /**
         * Has the same shape as toLastOrderStatus: a let without a safe call, a safe map over
         * popularSearches, and an ArrayList copy of the result or of an empty list. Each search
         * keeps its position in the list. Ids go through orNegativeOne, counts and
         * productGroupType go through toIntOrZero, and popularSearchTypeId is mapped through
         * orEmpty.
         */
        fun toPopularSearches(response: PopularSearchesResponse?): PopularSearchesUiModel {
            // Entries are read without safe calls, so a null element in popularSearches would fail
            // here rather than being skipped.
            return response.let {
                PopularSearchesUiModel(
                    popularSearches = ArrayList(it?.popularSearches?.map { data ->
                        PopularSearchUiModel(
                            category = data.category.orEmpty(),
                            categoryId = data.categoryId.orNegativeOne(),
                            colorId = data.colorId.orNegativeOne(),
                            colorName = data.colorName.orEmpty(),
                            combineText = data.combineText.orEmpty(),
                            originalQuery = data.originalQuery.orEmpty(),
                            popularSearchId = data.popularSearchId.orNegativeOne(),
                            popularSearchTypeId = data.popularSearchTypeId.orEmpty(),
                            productGroup = data.productGroup.orEmpty(),
                            productGroupGenderId = data.productGroupGenderId.orNegativeOne(),
                            productGroupType = data.productGroupType.toIntOrZero(),
                            searchCount = data.searchCount.toIntOrZero(),
                            status = data.status.orFalse()
                        )
                    } ?: listOf())
                )
            }
        }

        /**
         * Builds the full product listing request from the list screen's request model. Sentinel
         * values on the UI side become null so they are left out of the request. categoryId goes
         * through nullIfNegativeOne; clusterId, treeId and genderId are dropped unless above zero;
         * minPrice, maxPrice and campaignId are dropped at -1; sort, urlPath, searchText and
         * abSettings are dropped when empty. Example: clusterId 0, minPrice -1, maxPrice 500 and
         * sort "" give clusterId null, minPrice null, maxPrice 500 and sort null.
         */
        fun toSearchRequest(productsListRequest: ProductListRequest): ProductsRequest {
            return productsListRequest.run {
                // page, size, menuType, productGroupId and the boolean switches pass through
                // unchanged. Each element of filterList is cast to FilterUiModel before
                // toFilterDto; an element of another type throws ClassCastException. A null
                // filterList stays null rather than becoming an empty list.
                ProductsRequest(
                    categoryId = categoryId.nullIfNegativeOne(),
                    clusterId = clusterId.takeIf { it > 0 },
                    hasClusterId = hasClusterId,
                    hideMaternityProducts = hideMaternityProducts,
                    isMixAndMatchProducts = isMixAndMatchProducts,
                    isOnlyOnlineProducts = isOnlyOnlineProducts,
                    isOverSizeProducts = isOverSizeProducts,
                    menuType = menuType,
                    page = page,
                    superAppId = superAppId,
                    tagPage = tagPage,
                    treeId = treeId?.takeIf { it > 0L },
                    urlPath = urlPath.takeIf { it.isNotEmpty() },
                    isOutlet = isOutlet,
                    filterList = filterList?.map { filterDto ->
                        toFilterDto(filterDto as FilterUiModel)
                    },
                    sort = sort.takeIf { it.isNotEmpty() },
                    genderId = genderId?.takeIf { it > 0 },
                    productGroupId = this.productGroupId,
                    searchText = searchText.takeIf { !it.isNullOrEmpty() },
                    size = size,
                    minPrice = minPrice.takeIf{ it != -1 },
                    maxPrice = maxPrice.takeIf{ it != -1 },
                    filterDiscountedProducts = filterDiscountedProducts,
                    filterDiscountedProductsJustSelected = filterDiscountedProductsJustSelected,
                    campaignId = campaignId.takeIf { it != -1L },
                    abSettings = abSettings?.takeIf { it.isNotEmpty() }
                )
            }
        }

        /**
         * Builds the keyword search request. The page size is fixed at 20, page and filters are
         * sent as null, and the numeric sort is sent as its decimal text, so sort 3 becomes "3".
         * minPrice and maxPrice are dropped when they are -1. A null price stays null, because
         * takeIf on a null receiver passes the null on. Filters are mapped with toFilterDto and
         * need no cast, since the list is already typed.
         */
        fun createFilterRequest(
            shopperProfileHash: String,
            sort: Int,
            keyword: String,
            filterList: List<FilterUiModel>?,
            filterDiscountedProducts: Boolean,
            filterDiscountedProductsJustSelected: Boolean,
            minPrice: Int?,
            maxPrice: Int?,
            isOnlyOnlineProducts: Boolean?,
            isMixAndMatchProducts: Boolean?,
            isOverSizeProducts: Boolean?
        ): SearchProductRequest {
            // shopperProfileHash and keyword are passed unchanged, so an empty keyword is sent as
            // it is, unlike searchText in toSearchRequest.
            return SearchProductRequest(
                shopperProfileHash = shopperProfileHash,
                size = 20,
                page = null,
                sort = sort.toString(),
                filters = null,
                keyword = keyword,
                filterList = filterList?.map { filterDto: FilterUiModel ->
                    toFilterDto(filterDto)
                },
                filterDiscountedProducts = filterDiscountedProducts,
                filterDiscountedProductsJustSelected = filterDiscountedProductsJustSelected,
                isOnlyOnlineProducts = isOnlyOnlineProducts,
                isMixAndMatchProducts = isMixAndMatchProducts,
                isOverSizeProducts = isOverSizeProducts,
                minPrice = minPrice.takeIf{ it != -1 },
                maxPrice = maxPrice.takeIf{ it != -1 },
            )
        }

        /**
         * Builds a smaller listing request with a fixed size of 18. Only the category, filters,
         * outlet flag, page, superAppId, sort, campaign and price range are passed. clusterId,
         * treeId, searchText and the other switches of the request model are not sent, so those
         * parameters take the defaults declared on ProductsRequest. The passed fields follow the
         * same sentinel rules as toSearchRequest; for example, campaignId -1 becomes null.
         */
        fun toLightSearchRequest(productListRequest: ProductListRequest): ProductsRequest {
            return productListRequest.run {
                // As in toSearchRequest, each filter element is cast to FilterUiModel, so a list
                // holding another type fails at the cast.
                ProductsRequest(
                    categoryId = categoryId.nullIfNegativeOne(),
                    filterList = filterList?.map { filterDto ->
                        toFilterDto(filterDto as FilterUiModel)
                    },
                    isOutlet = isOutlet,
                    size = 18,
                    page = page,
                    superAppId = superAppId,
                    sort = sort.takeIf { it.isNotEmpty() },
                    campaignId = campaignId.takeIf { it != -1L },
                    minPrice = minPrice.takeIf { it != -1 },
                    maxPrice = maxPrice.takeIf { it != -1 },
                )
            }
        }

        /**
         * Reads the image upload settings with fixed fallbacks of 720 for longSideLength and 80
         * for quality. Each field falls back on its own: a result with longSideLength 1024 and no
         * quality gives 1024 and 80. A null response or a null result gives 720 and 80 through the
         * outer elvis.
         */
        fun toSearchImageConfig(response: SearchImageConfigResponse?): SearchImageConfigUiModel {
            return response?.result?.let { data ->
                SearchImageConfigUiModel(
                    longSideLength = data.longSideLength ?: 720,
                    quality = data.quality ?: 80
                )
            } ?: SearchImageConfigUiModel(longSideLength = 720, quality = 80)
        }

        /**
         * Maps typeahead suggestions in their input order, with the suggestion's name becoming
         * text. A null response or a null suggest list gives an empty ArrayList. Entries are read
         * without safe calls, so they must be non-null.
         */
        fun toSearchSuggestions(response: SearchSuggestionsResponse?): SearchSuggestionsUiModel {
            return response.let {
                SearchSuggestionsUiModel(
                    suggestions = ArrayList(it?.suggest?.map { data ->
                        SearchSuggestionUiModel(
                            type = data.type.toIntOrZero(),
                            id = data.id.orNegativeOne(),
                            text = data.name.orEmpty()
                        )
                    } ?: listOf())
                )
            }
        }

        /**
         * Maps trending search terms in the order received. displayOrder is copied into each item
         * but not used for sorting here, so callers that need that order must sort the list
         * themselves.
         */
        fun toTrendSearches(response: TrendSearchesResponse?): TrendSearchesUiModel {
            return response.let {
                TrendSearchesUiModel(
                    trendSearches = ArrayList(it?.trendSearches?.map { data ->
                        TrendSearchUiModel(
                            displayOrder = data.displayOrder.toIntOrZero(),
                            frequencyCount = data.frequencyCount.toIntOrZero(),
                            originalQuery = data.originalQuery.orEmpty(),
                            trendSearchId = data.trendSearchId.orNegativeOne()
                        )
                    } ?: listOf())
                )
            }
        }

        /**
         * Maps a category node and, recursively, its children. Null children are removed with
         * filterNotNull before each child is passed back into this method, so the recursion is as
         * deep as the tree, and a cycle of references would recurse until the stack overflows.
         * Example: a node whose children are A, null and B yields a subCategoryList of two mapped
         * children, A then B.
         */
        fun toSubCategory(response: ProductSubCategoryDto): ProductSubCategoryUiModel {
            return ProductSubCategoryUiModel(
                type = response.type.orEmpty(),
                categoryPageImageUrl = response.categoryPageImageUrl.orEmpty(),
                color = response.color.orEmpty(),
                homePageImageUrl = response.homePageImageUrl.orEmpty(),
                id = response.id.orNegativeOne(),
                isOutlet = response.isOutlet.orFalse(),
                isSegmented = response.isSegmented.orFalse(),
                order = response.order.toIntOrZero(),
                subCategoryList = response.subCategories.orEmpty().filterNotNull().mapCollection(::toSubCategory),
                title = response.title.orEmpty(),
                productGroupId = response.productGroupId.orNegativeOne(),
                hasGetAllButton = response.hasGetAllButton.orFalse()
            )
        }

        /**
         * Maps the store city list; a null response or a null list gives an empty list. A null
         * entry is not dropped: it still yields a city with ids through orNegativeOne, an empty
         * name and selected through orFalse. The result therefore has as many items as the input
         * list.
         */
        fun toStoreCities(response: CityResponseDto?): List<StoreCityUiModel> {
            return response?.storeCities.orEmpty().map { storeCityDto: CityDto? ->
                StoreCityUiModel(
                    cityId = storeCityDto?.cityId.orNegativeOne(),
                    id = storeCityDto?.id.orNegativeOne(),
                    name = storeCityDto?.name ?: "",
                    selected = storeCityDto?.selected.orFalse()
                )
            }
        }

        /**
         * Mirrors toStoreCities for counties, except that entries are read without safe calls, so
         * the list must hold no null items. The name falls back to an empty string through elvis
         * rather than orEmpty.
         */
        fun toStoreCounties(response: CountyResponseDto?): List<StoreCountyUiModel> {
            return response?.storeCounties.orEmpty().map { countyDto ->
                StoreCountyUiModel(
                    countyId = countyDto.countyId.orNegativeOne(),
                    id = countyDto.id.orNegativeOne(),
                    name = countyDto.name ?: "",
                    selected = countyDto.selected.orFalse()
                )
            }
        }

        /**
         * Maps the onboarding tutorial. The top-level model and its page are built even when the
         * response or its page is null. Text fields fall back to an empty string through elvis,
         * ids go through orNegativeOne, and statusCode and step numbers go through toIntOrZero.
         * Steps keep their input order; their step numbers are copied but not used for sorting.
         */
        fun toTutorial(response: TutorialResponse?): TutorialUiModel {
            return TutorialUiModel(
                error = response?.error ?: "",
                statusCode = response?.statusCode.toIntOrZero(),
                tutorialPage = TutorialPageUiModel(
                    bottomButtonLogin = response?.tutorialPage?.bottomButtonLogin ?: "",
                    bottomButtonSignUp = response?.tutorialPage?.bottomButtonSignUp ?: "",
                    bottomButtonStartShopping = response?.tutorialPage?.bottomButtonStartShopping
                        ?: "",
                    countryId = response?.tutorialPage?.countryId.orNegativeOne(),
                    culture = response?.tutorialPage?.culture ?: "",
                    regionId = response?.tutorialPage?.regionId.orNegativeOne(),
                    topButton = response?.tutorialPage?.topButton ?: "",
                    tutorialSteps = response?.tutorialPage?.tutorialSteps.mapCollection { step ->
                        TutorialStepUiModel(
                            description = step?.description ?: "",
                            step = step?.step.toIntOrZero(),
                            expandedImageUrl = step?.expandedImageUrl ?: "",
                            imageUrl = step?.imageUrl ?: "",
                            title = step?.title ?: ""
                        )
                    }
                )
            )
        }

        /**
         * Maps the list of home pages. totalCount is read from the top of the response, while the
         * pages come from result.homePages, and the two are not checked against each other. Each
         * page's ids go through orNegativeOne and its flags through orFalse.
         */
        fun toHomePageList(homePagesResponse: HomePagesResponse?): HomePageListUiModel {
            return HomePageListUiModel(
                totalCount = homePagesResponse?.totalCount.toIntOrZero(),
                homePages = homePagesResponse?.result?.homePages.mapCollection { item ->
                    HomePageItemUiModel(
                        id = item?.id.orNegativeOne(),
                        displayOrder = item?.displayOrder.toIntOrZero(),
                        name = item?.name.orEmpty(),
                        viewKey = item?.viewKey.orEmpty(),
                        statusTypeId = item?.statusTypeId.orNegativeOne(),
                        platformId = item?.platformId.orNegativeOne(),
                        superAppId = item?.superAppId.orNegativeOne(),
                        isDefault = item?.isDefault.orFalse(),
                        isHighlighted = item?.isHighlighted.orFalse(),
                    )
                }
            )
        }

        /**
         * Maps an image search upload. results and faces are mapped the same way into
         * DetectedProductUiModel but kept in separate lists, and each missing list becomes an
         * empty ArrayList. fileName and the success and error fields all come from result, so a
         * missing result leaves the error texts empty and gives successCode through toIntOrZero.
         */
        fun toUploadImageSearch(response: UploadImageSearchResponse?): UploadImageSearchUiModel {
            return response.let {
                UploadImageSearchUiModel(
                    fileName = it?.result?.fileName.orEmpty(),
                    resultList = ArrayList(it?.result?.results?.map { data ->
                        DetectedProductUiModel(
                            detectedObjectNo = data.detectedObjectNo.toIntOrZero(),
                            boundingBox = data.boundingBox.orEmpty()
                        )
                    } ?: listOf()),
                    facesList = ArrayList(it?.result?.faces?.map { data ->
                        DetectedProductUiModel(
                            detectedObjectNo = data.detectedObjectNo.toIntOrZero(),
                            boundingBox = data.boundingBox.orEmpty()
                        )
                    } ?: listOf()),
                    successCode = it?.result?.successCode.toIntOrZero(),
                    errorDesc = it?.result?.errorDesc.orEmpty(),
                    errorCode = it?.result?.errorCode.orEmpty()
                )
            }
        }

        /**
         * Input order is kept. A term's text is wrapped in LcwText unchanged, as the item's title.
         */
        fun toSearchTermComponents(list: List<SearchTermDto>): ArrayList<LcwComponentItem> {
            // An empty input gives an empty list. The mapped list is converted with toArrayList so
            // the return value has the ArrayList type declared in the signature.
            return list.map { item ->
                LcwComponentItem(
                    title = LcwText(item.text),
                )
            }.toArrayList()
        }

    }

    /**
     * An instance method that maps each supported country, with its currencies and languages, into
     * nested ArrayLists. A null response or a null countries list gives an empty list. Countries,
     * currencies and languages are read without safe calls, so none of those lists may hold null
     * entries.
     */
    fun toLanguageItems(response: SupportedCountriesResponse?): ArrayList<LanguageItem> {
        return ArrayList(response?.countries?.map {
            // Country, data center, instance, region, site and warehouse group ids go through
            // orNegativeOne, and text goes through orEmpty. Missing currency or language lists
            // become empty ArrayLists. A language without translates gets TranslatesUiModel()
            // built from its own default arguments.
            LanguageItem(
                areaCode = it.areaCode.orEmpty(),
                baseUrl = it.baseUrl.orEmpty(),
                countryCode = it.countryCode.orEmpty(),
                countryId = it.countryId.orNegativeOne(),
                countryName = it.countryName.orEmpty(),
                countryNativeName = it.countryNativeName.orEmpty(),
                dataCenterId = it.dataCenterId.orNegativeOne(),
                dataCenterName = it.dataCenterName.orEmpty(),
                instanceId = it.instanceId.orNegativeOne(),
                regionId = it.regionId.orNegativeOne(),
                siteId = it.siteId.orNegativeOne(),
                warehouseGroupId = it.warehouseGroupId.orNegativeOne(),
                supportedCurrencies = ArrayList(it.supportedCurrencies?.map { currency ->
                    SupportedCurrencyUiModel(
                        currencyId = currency.currencyId.orNegativeOne(),
                        description = currency.description.orEmpty(),
                        displayOrder = currency.displayOrder.toIntOrZero(),
                        precision = currency.precision.toIntOrZero(),
                        shortCode = currency.shortCode.orEmpty(),
                        symbol = currency.symbol.orEmpty(),
                        isDefault = currency.isDefault.orFalse(),
                    )
                } ?: listOf()),
                supportedLanguages = ArrayList(it.supportedLanguages?.map { language ->
                    SupportedLanguageUiModel(
                        culture = language.culture.orEmpty(),
                        isDefault = language.isDefault.orFalse(),
                        isRTL = language.isRTL.orFalse(),
                        languageId = language.languageId.orNegativeOne(),
                        languageName = language.languageName.orEmpty(),
                        languageNativeName = language.languageNativeName.orEmpty(),
                        localizationKey = language.localizationKey.orEmpty(),
                        shortLangCode = language.shortLangCode.orEmpty(),
                        translates = language.translates?.let { translates ->
                            TranslatesUiModel(
                                cancelButtonTitle = translates.cancelButtonTitle.orEmpty(),
                                clearBasketText = translates.clearBasketText.orEmpty(),
                                continueDialogText = translates.continueDialogText.orEmpty(),
                                languageName = translates.languageName.orEmpty(),
                                saveButtonTitle = translates.saveButtonTitle.orEmpty(),
                                screenTitle = translates.screenTitle.orEmpty(),
                                countrySelectInfo = translates.countrySelectInfo.orEmpty(),
                                languagePageTitle = translates.languagePageTitle.orEmpty(),
                                languageSelectInfo = translates.languageSelectInfo.orEmpty(),
                                search = translates.search.orEmpty(),
                                continueButtonTitle = translates.continueButtonTitle.orEmpty(),
                            )
                        } ?: TranslatesUiModel()
                    )
                } ?: listOf()),
            )
        } ?: listOf())
    }

    /**
     * An instance method that reads the landing page template and maps each of its components with
     * the companion's toComponent. let is used without a safe call, so a model is always returned.
     * For a null response, the template id goes through orNegativeOne and the component list comes
     * from mapCollection applied to null.
     */
    fun toLandingPage(response: LandingPageResponse?): LandingPageUiModel {
        return response.let {
            LandingPageUiModel(
                landingPageBanners = BrandsUiModel(
                    template = DataValueBrandsUiModel(
                        id = it?.landingPageBanners?.template?.id.orNegativeOne(),
                        componentList = it?.landingPageBanners?.template?.components.mapCollection { c ->
                            toComponent(c)
                        }
                    )
                )
            )
        }
    }

    /**
     * Condenses a product UI model into the smaller box model used by sliders. brandName takes
     * isBrandStockActive when that text is non-empty, and brandName otherwise. Example: a dto with
     * brandPropertyDescription "A" and brandName "B" gives "A" here, and an empty description
     * gives "B". optionColorCount is taken from mixAndMatchType.
     */
    fun toProductBox(response: ProductItemUiModel): ProductBoxUiModel {
        // Lists are copied with toMutableList, so later changes to the box's lists leave the
        // item's lists untouched. Badges and tulpar badges become BadgesUiModel entries, and any
        // entry whose imageUrl ends up empty is dropped. mixBadgeCount becomes
        // optionSpecialProperty, and avgScoreAsDouble becomes rating.
        return ProductBoxUiModel(
            title = response.title,
            brandName = response.isBrandStockActive.takeIf { it.isNotEmpty() }
                ?: response.brandName,
            stockAvailable = response.stockAvailable,
            imageUrlList = response.imageUrlList.toMutableList(),
            imageList = response.images.toMutableList(),
            imageUrl = response.imageUrl,
            optionColorCount = response.mixAndMatchType,
            modelId = response.modelId,
            optionId = response.optionId,
            stockAlertText = response.stockAlertText,
            badgeList = response.badges.map { BadgesUiModel(it.description, it.mobileApp, BadgeType.BADGE) }
                .filter { it.imageUrl.isNotEmpty() }.toMutableList(),
            tulparBadgeList = response.tulparBadges.map { BadgesUiModel(imageUrl = it.iconUrl, type = BadgeType.BADGE) }
                .filter { it.imageUrl.isNotEmpty() }.toMutableList(),
            optionSpecialProperty = response.mixBadgeCount,
            supplierId = response.supplierId,
            optionRef = response.optionRef,
            productId = response.productId,
            rating = response.avgScoreAsDouble,
            ratingCount = response.reviewCount,
            amountInfoUiModel = response.amountInfoUiModel,
            categoryName = response.categoryName,
            productEventInfo = response.productEventInfo,
            isNotifyStockAvailableEnabled = response.isNotifyStockAvailableEnabled,
            globalOptionId = (-1L).orZero(),
            colorImageUrl = response.colorImageUrl,
        )
    }

    /**
     * An instance method that maps one product dto into the full product UI model. Scalars get
     * fallbacks through the usual helpers. The nested objects badge, size, buttonData, heights and
     * category are built when present and replaced by a fixed placeholder otherwise. Collections
     * are mapped element by element, with null entries allowed. It calls mapProductEventInfo, and
     * toSubCategory through the category. AmountInfoUiModel is always built, with -1.0 for a
     * missing price value and empty text for a missing price string.
     */
    fun toProductItem(productDto: ProductDto): ProductItemUiModel {
        // Inside run, bare names refer to the dto. Inside the badges mapping below, the lambda
        // parameter named badge hides the dto's own badge property.
        return productDto.run {
            // Some values are constants rather than read from the dto: mannequinCode is -1L,
            // isNotifyStockAvailableEnabled is false, and each badge tag gets the two trailing
            // positional values -1L and false. is3dDisplay is sent as text, so true becomes "true"
            // and null becomes "". mixBadgeCount takes the dto's mixAndMatchType, or -1 when that
            // is null.
            ProductItemUiModel(
                currentPrice = currentPrice.toDoubleZero(),
                categoryId = categoryId.orNegativeOne(),
                gender = gender.orEmpty(),
                optionProductTitle = optionProductTitle.orEmpty(),
                mainColorName = mainColorName.orEmpty(),
                colorTitle = colorTitle.orEmpty(),
                iconImageUrl = iconImageUrl.orEmpty(),
                discountRatio = discountRatio.toIntOrZero(),
                currency = currency.orEmpty(),
                totalStock = totalStock.toIntOrZero(),
                hasSimilarProducts = hasSimilarProducts.orFalse(),
                similarProductOptionIds = similarProductOptionIds.mapCollection { it.orNegativeOne() },
                badge = badge?.let {
                    // This is used only when the dto has a badge. A missing badge yields
                    // BadgeUiModel() from its own defaults, not a badge built from empty fields.
                    BadgeUiModel(
                        discountedPrice = it.discountedPrice.orEmpty(),
                        discountedDescription = it.discountedDescription.orEmpty(),
                        showDiscountedPrice = it.showDiscountedPrice.orFalse()
                    )
                } ?: BadgeUiModel(),
                priceStatus = priceStatus.toIntOrZero(),
                bottomBadges = bottomBadges.mapCollection { bottomBadge ->
                    BottomBadgesUiModel(
                        stockAlertText = bottomBadge?.stockAlertText.orEmpty(),
                        type = bottomBadge?.type.toIntOrZero()
                    )
                },
                size = size?.let {
                    // A missing size yields SizesUiModel() from its own defaults, whereas a
                    // missing buttonData or heights gets explicit positional placeholders.
                    SizesUiModel(
                        value = it.value.orEmpty(),
                        displayOrder = it.displayOrder.toIntOrZero(),
                        id = it.id.orNegativeOne(),
                        hasData = it.hasData.orFalse()
                    )
                } ?: SizesUiModel(),
                buttonData = buttonData?.let {
                    // The fallback ButtonDataUiModel(-1, "", false) is positional, so it depends
                    // on that constructor's parameter order.
                    ButtonDataUiModel(
                        active = it.active.orFalse(),
                        text = it.text.orEmpty(),
                        type = it.type.toIntOrZero()
                    )
                } ?: ButtonDataUiModel(-1, "", false),
                heights = heights?.let {
                    // The fallback HeightsUiModel(-1L, -1, false) is also positional; a dto
                    // without heights yields these three values in the constructor's declared
                    // order.
                    HeightsUiModel(
                        displayOrder = it.displayOrder.toIntOrZero(),
                        id = it.id.orNegativeOne(),
                        hasData = it.hasData.orFalse()
                    )
                } ?: HeightsUiModel(-1L, -1, false),
                sizeText = sizeText.orEmpty(),
                isSizeDropdownActive = isSizeDropdownActive.orFalse(),
                avgScore = avgScoreAsDouble?.toFloat() ?: 0f,
                productIndex = productIndex.toIntOrZero(),
                pageIndex = pageIndex.toIntOrZero(),
                `rank` = rank.toDoubleZero(),
                optionRef = optionRef.orNegativeOne(),
                supplierId = supplierId.orNegativeOne(),
                reviewCount = reviewCount.toIntOrZero(),
                avgScoreAsDouble = avgScore ?: 0f,
                imageUrl = imageUrl.orEmpty(),
                imageUrlList = imageUrlList.mapCollection { it.orEmpty() },
                images = images.mapCollection { img ->
                    ImageUiModel(
                        smallImage = img?.smallImage.orEmpty(),
                        mediumImage = img?.mediumImage.orEmpty(),
                        largeImage = img?.largeImage.orEmpty(),
                        extraLargeImage = img?.extraLargeImage.orEmpty(),
                    )
                },
                title = title.orEmpty(),
                brandName = brandName.orEmpty(),
                stockAlertText = stockAlertText.orEmpty(),
                badges = badges.mapCollection { badge ->
                    BadgeTagUiModel(
                        culture = badge?.culture ?: "",
                        badgeId = badge?.badgeId.orNegativeOne(),
                        mobileApp = badge?.mobileApp ?: "",
                        discountedPrice = badge?.discountedPrice.toDoubleZero(),
                        discountRate = badge?.discountRate.toIntOrZero(),
                        discountPrice = badge?.discountPrice.toDoubleZero(),
                        showDiscountedPrice = badge?.showDiscountedPrice.orFalse(),
                        description = badge?.description ?: "",
                        campaignStartDate = badge?.campaignStartDate ?: "",
                        campaignEndDate = badge?.campaignEndDate ?: "",
                        -1L,
                        false,
                    )
                },
                tulparBadges = tulparBadges.mapCollection { elm ->
                    TulparBadgeUiModel(
                        iconUrl = elm?.iconUrl.orEmpty()
                    )
                },
                favourite = favourite.orFalse(),
                modelId = modelId.orNegativeOne(),
                optionId = optionId.orNegativeOne(),
                productCode = productCode.orEmpty(),
                modelCode = modelCode.orEmpty(),
                isLiked = isLiked.orFalse(),
                productGroup = productGroup.orEmpty(),
                isOutlet = isOutlet.orFalse(),
                category = category?.let {
                    // Builds the category, with its sub-categories mapped through toSubCategory
                    // after null children are dropped. A missing category is replaced by a
                    // thirteen-argument positional placeholder made of empty strings, -1 and -1L
                    // values, false flags and an empty ArrayList. That placeholder must stay in
                    // step with ProductCategoryUiModel's parameter order.
                    ProductCategoryUiModel(
                        categoryPageImageUrl = it.categoryPageImageUrl.orEmpty(),
                        color = it.color.orEmpty(),
                        homePageImageUrl = it.homePageImageUrl.orEmpty(),
                        id = it.id.orNegativeOne(),
                        isOutlet = it.isOutlet.orFalse(),
                        order = it.order.toIntOrZero(),
                        subCategories = it.subCategories.orEmpty().filterNotNull().mapCollection { f ->
                            toSubCategory(f)
                        },
                        title = it.title.orEmpty(),
                        isSegmented = it.isSegmented.orFalse(),
                        isEventSent = it.isEventSent.orFalse(),
                        productGroupId = it.productGroupId.orNegativeOne(),
                        hasGetAllButton = it.hasGetAllButton.orFalse(),
                        contentDesc = it.contentDesc.orEmpty()
                    )
                } ?: ProductCategoryUiModel("", "", "", -1L, false, -1, ArrayList(), "", false, false, -1L, false, ""),
                categoryName = categoryName.orEmpty(),
                stockAvailable = stockAvailable.orFalse(),
                availableStock = availableStock.toIntOrZero(),
                addedToBasket = addedToBasket.orFalse(),
                channelId = channelId.orNegativeOne(),
                productId = productId.orNegativeOne(),
                quantity = quantity.toIntOrZero(),
                mixAndMatchActiveFlag = mixAndMatchActiveFlag.orFalse(),
                // From mixAndMatchProductModelType to isCommentFieldActive the UI model's names sit one
                // place after the dto fields whose values they carry (toProductBox reads them so).
                mixAndMatchProductModelType = mixAndMatchType.toIntOrZero(),
                mixAndMatchType = optionColorCount.toIntOrZero(),
                optionColorCount = isBrandStockActive.orFalse(),
                isBrandStockActive = brandPropertyDescription.orEmpty(),
                brandPropertyDescription = isActiveSeason.orFalse(),
                isActiveSeason = supplierStoreName.orEmpty(),
                supplierStoreName = isCommentFieldActive.orFalse(),
                isCommentFieldActive = mannequinCode.toIntOrZero(),
                mannequinCode = -1L,
                addedOptionId = addedOptionId,
                isChecked = isChecked,
                isBodySizeExist = isBodySizeExist.orFalse(),
                is3dDisplay = is3dDisplay?.toString().orEmpty(),
                brand = color,
                mixBadgeCount = mixAndMatchType ?: -1,
                amountInfoUiModel = AmountInfoUiModel(
                    productPrice = amountInfo?.productPrice.orEmpty(),
                    productPriceValue = amountInfo?.productPriceValue ?: -1.0,
                    discountedPrice = amountInfo?.discountedPrice.orEmpty(),
                    discountedPriceValue = amountInfo?.discountedPriceValue ?: -1.0
                ),
                productEventInfo = mapProductEventInfo(productEventInfo),
                isNotifyStockAvailableEnabled = false,
                colorImageUrl = colorImageUrl.orEmpty(),
            )
        }
    }

}

/** The component part of the mapper (its companion's toComponent), under the name ResponseMapper gives it. */
typealias ComponentMapper = ModelMapper
