/*
 * Converts nullable response DTOs into UI models, filling every missing value with a default,
 * empty string or empty list. The DTOs come from barcode search, the home page, the super-app menu
 * and list, store stocks and geo-blocking country rules. Each constructor stores a single
 * collaborator in `delegate`. Each mapping method that needs help casts `delegate` to the type it
 * expects: ProductDetailMapper, CategoryComponentMapper, LocalizedStrings or AddressRuleMapper. An
 * instance therefore serves only the methods whose cast matches what it was built with.
 * toHomePageUiModel and toSuperAppListUiModel never read `delegate`.
 */
package app.mapper2

import app.base.BaseMapper
import app.basket.mapper.AddressRuleMapper
import lists.toArrayList
import app.extensions.orDefault
import app.locale.LocalizedStrings
import app.numbers.orDefault
import app.precheckout.barcode.BarcodeSearchResponse
import app.precheckout.home.Category2
import app.precheckout.home.HomePageResponse
import app.precheckout.home.SubMenuItem
import app.precheckout.home.SuperAppListResponse
import app.precheckout.home.SuperAppMenuResponse
import app.product.detail.ProductDetailMapper
import app.product.result.ProductDetailResult
import app.store.address.StoreStocksResponseDto
import checkout.address.GeoBlockingCountryDto
import checkout.address.GeoBlockingCountryRuleResponse
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryAddressRule
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel
import com.lcw.feature.precheckout.domain.model.home.BannerUiModel
import com.lcw.feature.precheckout.domain.model.home.CategoryUiModel
import com.lcw.feature.precheckout.domain.model.home.FontUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageResultUiModel
import com.lcw.feature.precheckout.domain.model.home.HomePageUiModel
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuResultUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuUiModel
import com.lcw.feature.precheckout.domain.model.home.SplashUiModel
import com.lcw.feature.precheckout.domain.model.home.SubMenuItemUiModel
import com.lcw.feature.precheckout.domain.model.home.SuperAppListUiModel
import com.lcw.feature.precheckout.domain.model.home.SuperAppMenuUiModel
import com.lcw.feature.precheckout.domain.model.home.TemplateUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import com.belrator.android.R

class ResponseMapper : BaseMapper {

    // Holds a mapper, the category component mapper or the string resource manager,
    // depending on the constructor used.
    val delegate: Any

    /**
     * Keeps the given mapper as the delegate; fetchProductDetail and toGeoBlockingCountryUiModel
     * cast it to ProductDetailMapper and AddressRuleMapper, so they need an instance built here
     * with a mapper of that type.
     */
    constructor(mapper: BaseMapper) : super(0) {
        delegate = mapper
    }

    /**
     * Keeps the category component mapper as the delegate, which toSuperAppMenuUiModel casts back
     * to CategoryComponentMapper for each category.
     */
    constructor(componentMapper: ComponentMapper, categoryComponentMapper: CategoryComponentMapper) : super(0) {
        delegate = categoryComponentMapper
    }

    /**
     * Keeps the string source as the delegate, which toStoreStocksUiModels casts back to
     * LocalizedStrings to build each quantity label.
     */
    constructor(stringResourceManager: LocalizedStrings) : super(0) {
        delegate = stringResourceManager
    }

    /**
     * A null response passes a null product model on to mapProductDetail. The mapped detail is
     * then wrapped in a new ProductDetailResult.
     */
    suspend fun fetchProductDetail(response: BarcodeSearchResponse?): ProductDetailResult {
        val productResultModel = response?.productModel
        // The cast fails with ClassCastException unless this instance was built with a
        // ProductDetailMapper.
        val productDetailResult = (delegate as ProductDetailMapper).mapProductDetail(productResultModel)
        return ProductDetailResult(productDetailResult)
    }

    /** fetchProductDetail under the name the barcode product load (MultiActionSuspendLambda case 1) calls it by. */
    suspend fun map(response: BarcodeSearchResponse?): ProductDetailResult = fetchProductDetail(response)

    /** toSuperAppMenuUiModel and toHomePageUiModel under the names the merged home loads (app.remote.SuspendCallTask) call them by. */
    suspend fun mapSuperAppMenu(menuResponse: SuperAppMenuResponse?): SuperAppMenuUiModel = toSuperAppMenuUiModel(menuResponse)

    fun mapHomePage(homePageResponse: HomePageResponse?): HomePageUiModel = toHomePageUiModel(homePageResponse)

    /**
     * Brands are converted straight to category UI models. Each category is first converted to a
     * CategoryUiModel and then handed to the CategoryComponentMapper delegate, so categories go
     * through one more step than brands.
     */
    suspend fun toSuperAppMenuUiModel(menuResponse: SuperAppMenuResponse?): SuperAppMenuUiModel {
        val response = MenuUiModel(
            brands = menuResponse?.result?.menu?.brands.toCategoryUiModel(),
            categories = menuResponse?.result?.menu?.categories?.map {
                (delegate as CategoryComponentMapper).toCategoryComponent(it.toCategoryUiModel())
            }.toArrayList()
        )
        return SuperAppMenuUiModel(result = MenuResultUiModel(response))
    }

    /**
     * Template components go through ComponentMapper.toComponent, and a missing template or
     * component list yields an empty ArrayList. The id and hasSpaceBetweenItems fields fall back
     * through orDefault and the name through an empty string. superAppId is always set to -1L
     * here.
     */
    fun toHomePageUiModel(homePageResponse: HomePageResponse?): HomePageUiModel {
        return HomePageUiModel(
            HomePageResultUiModel(
                banners = BannerUiModel(
                    TemplateUiModel(
                        components = homePageResponse?.result?.template?.components?.map { ComponentMapper.toComponent(it) }?.toArrayList() ?: arrayListOf(),
                        id = homePageResponse?.result?.template?.id.orDefault(),
                        name = homePageResponse?.result?.template?.name.orEmpty(),
                        hasSpaceBetweenItems = homePageResponse?.result?.template?.hasSpaceBetweenItems.orDefault()
                    )
                ),
                superAppId = -1L,
            )
        )
    }

    /**
     * A null response or null store list yields an empty list rather than null.
     */
    fun toStoreStocksUiModels(storeStocksResponse: StoreStocksResponseDto?): List<StoreStocksUiModel> {
        return storeStocksResponse?.storeStockList?.map { store ->
            val quantityInt = store.quantity.orDefault()
            // Picks the label by quantity: 6 selects quantityText, while 5 or less selects
            // lastQuantity. A missing quantity goes through orDefault first and then takes the
            // same comparison.
            val quantityTextResId = if (quantityInt > 5) {
                R.string.quantityText
            } else {
                R.string.lastQuantity
            }
            // The chosen resource is formatted with the quantity as its only argument, so a
            // quantity of 6 fills quantityText with "6".
            val quantityTextResult =
                (delegate as LocalizedStrings).formatString(quantityTextResId, quantityInt.toString())
            // Coordinates arrive as strings, and commas are replaced by dots before parsing, so
            // "41,0082" becomes 41.0082. A missing or unparsable coordinate becomes -1.0.
            StoreStocksUiModel(
                id = store.storeId.orDefault(),
                name = store.storeName.orEmpty(),
                address = store.address.orEmpty(),
                latitude = store.latitude?.replace(",", ".")?.toDoubleOrNull() ?: -1.0,
                longitude = store.longitude?.replace(",", ".")?.toDoubleOrNull() ?: -1.0,
                quantity = quantityInt,
                quantityText = quantityTextResult
            )
        }.orEmpty()
    }

    /**
     * A null result list maps to an empty list. A null element inside the list still produces a
     * LiveSuperAppUiModel whose fields are all defaults.
     */
    fun toSuperAppListUiModel(superAppsResponse: SuperAppListResponse?): SuperAppListUiModel {
        return SuperAppListUiModel(
            result = superAppsResponse?.result?.map { liveSuperAppDto ->
                val splash = liveSuperAppDto?.splash
                LiveSuperAppUiModel(
                    id = liveSuperAppDto?.id.orDefault(),
                    appName = liveSuperAppDto?.appName.orEmpty(),
                    displayOrder = liveSuperAppDto?.displayOrder.orDefault(),
                    themeColor = liveSuperAppDto?.themeColor.orEmpty(),
                    buttonTextColor = liveSuperAppDto?.buttonTextColor.orEmpty(),
                    deepLinkUrl = liveSuperAppDto?.deepLinkUrl.orEmpty(),
                    tabbarRectangle = liveSuperAppDto?.tabbarRectangle.orEmpty(),
                    tabbarSquare = liveSuperAppDto?.tabbarSquare.orEmpty(),
                    tabbarImage = liveSuperAppDto?.tabbarImage.orEmpty(),
                    tabbarIcon = liveSuperAppDto?.tabbarIcon.orEmpty(),
                    fontTypeId = liveSuperAppDto?.fontTypeId.orDefault(),
                    splashUiModel = SplashUiModel(
                        countryId = splash?.countryId.orDefault(),
                        countryName = splash?.countryName.orEmpty(),
                        endDate = splash?.endDate.orEmpty(),
                        id = splash?.id.orDefault(),
                        imageUrl = splash?.imageUrl.orEmpty(),
                        languageId = splash?.languageId.orDefault(),
                        languageName = splash?.languageName.orEmpty(),
                        name = splash?.name.orEmpty(),
                        startDate = splash?.startDate.orEmpty(),
                        status = splash?.status.orDefault(),
                        superAppId = splash?.superAppId.orDefault(),
                        superAppName = splash?.superAppName.orEmpty()
                    ),
                    superAppTypeId = liveSuperAppDto?.superAppTypeId.orDefault(),
                    isDefault = liveSuperAppDto?.isDefault.orDefault(),
                    isSelected = liveSuperAppDto?.isSelected.orDefault()
                )
            }.orEmpty()
        )
    }

    /**
     * Every country is mapped with the same addressUiModel. This method is suspend only because
     * each per-country mapping is.
     */
    suspend fun toGeoBlockingCountryAddressRule(
        response: GeoBlockingCountryRuleResponse?,
        addressUiModel: AddressUiModel,
    ): GeoBlockingCountryAddressRule {
        return GeoBlockingCountryAddressRule(
            countries = response?.countries?.map {
                toGeoBlockingCountryUiModel(it, addressUiModel)
            }.toArrayList()
        )
    }

    /**
     * Scalar country fields fall back to defaults or empty strings. Each address rule is built by
     * the AddressRuleMapper delegate from that rule, the shared address and fixed trailing
     * arguments true, "" and "". The cast fails unless the instance holds an AddressRuleMapper.
     */
    suspend fun toGeoBlockingCountryUiModel(
        geoBlockingCountry: GeoBlockingCountryDto?,
        addressUiModel: AddressUiModel,
    ): GeoBlockingCountryUiModel {
        return GeoBlockingCountryUiModel(
            countryId = geoBlockingCountry?.countryId.orDefault(),
            countryName = geoBlockingCountry?.countryName.orEmpty(),
            countryCode = geoBlockingCountry?.countryCode.orEmpty(),
            phoneAreaCode = geoBlockingCountry?.phoneAreaCode.orEmpty(),
            phoneRegex = geoBlockingCountry?.phoneRegex.orEmpty(),
            patternFormat = geoBlockingCountry?.patternFormat.orEmpty(),
            addressRules = geoBlockingCountry?.addressRules?.map {
                (delegate as AddressRuleMapper).buildAddressRule(
                    addressRule = it,
                    address = addressUiModel,
                    true,
                    "",
                    "",
                )
            }.toArrayList(),
        )
    }

}
