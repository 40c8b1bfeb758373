package app.repository

import android.os.Parcelable
import api.ApiResult
import app.mapper2.ModelMapper
import app.mapper2.ResponseMapper
import app.precheckout.home.PinProduct
import app.precheckout.home.PopularTagProductsRequest
import app.session4.CustomerSessionStore
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import com.lcw.feature.precheckout.domain.model.home.PinPictureUiModel
import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel
import com.lcw.feature.precheckout.domain.model.home.PinSearchOptionSummaryUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.DiscountInfoUiModel
import country.CountryHelper
import encoding.StringEncoder
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import locale.LocaleHelper
import precheckout.apiFlow
import superapp.SuperAppPreferences

/** What one home tab loads from the home service: its page, the products its banner pins show, a component's products. */
class HomeTabCacheRepository(
    private val homeService: Provider<HomeService>,
    private val superAppPreferences: SuperAppPreferences,
    private val responseMapper: ResponseMapper,
    private val countryHelper: CountryHelper,
    private val localeHelper: LocaleHelper,
    private val sessionStore: CustomerSessionStore,
    private val versionCode: String,
    val dispatcher: CoroutineDispatcher,
) {
    /** q is the encoded JSON {"superAppId": id, "viewKey": key} (no key: the super app's default page); the answer is the page's BannerUiModel. */
    fun getHomePage(homePageItem: HomePageItemUiModel?): Flow<ApiResult> = apiFlow(dispatcher, {
        val query = buildJsonObject {
            put("superAppId", superAppPreferences.selectedAppId())
            put("viewKey", homePageItem?.viewKey.orEmpty())
        }
        homeService.get().getHomePage(StringEncoder.encode(query.toString()))
    }) { response -> responseMapper.toHomePageUiModel(response).result.banners }

    /** q is the encoded JSON {"viewKey": key} of a landing page; the answer is its LandingPageUiModel (the page's components). */
    fun getLandingPage(viewKey: String): Flow<ApiResult> = apiFlow(dispatcher, {
        val query = buildJsonObject { put("viewKey", viewKey) }
        homeService.get().getLandingPage(StringEncoder.encode(query.toString()))
    }) { response -> ModelMapper().toLandingPage(response) }

    /** q is the encoded JSON {"view": view, "viewKey": key} of a home section; the answer is its LandingPageUiModel (the view's components). */
    fun getViewComponents(view: String, viewKey: String): Flow<ApiResult> = apiFlow(dispatcher, {
        val query = buildJsonObject {
            put("view", view)
            put("viewKey", viewKey)
        }
        homeService.get().getLandingPage(StringEncoder.encode(query.toString()))
    }) { response -> ModelMapper().toLandingPage(response) }

    /** q is the encoded JSON {"optionIdList": [...]} of the pins' option ids; the answer is an ArrayList<PinProductUiModel>. */
    fun getPinnedProducts(ids: Any): Flow<ApiResult> = apiFlow(dispatcher, {
        val optionIds = (ids as List<*>).map { JsonPrimitive(it as Number) }
        val query = buildJsonObject { put("optionIdList", JsonArray(optionIds)) }
        homeService.get().getPinnedProducts(StringEncoder.encode(query.toString()))
    }) { response -> response.results.orEmpty().filterNotNull().mapTo(ArrayList()) { toPinProduct(it) } }

    /** The first count products of the popular tag a product component names; the answer is a List<Parcelable> of product boxes. */
    fun getComponentProducts(count: Int, tag: String): Flow<ApiResult> = apiFlow(dispatcher, {
        val request = PopularTagProductsRequest(
            tag, count, versionCode, localeHelper.getCurrentLanguage(), sessionStore.getCustomerId(), countryHelper.countryId(),
        )
        homeService.get().getPopularTagProducts(request, tag)
    }) { response ->
        val mapper = ModelMapper()
        response.popularTagProducts?.products.orEmpty().map<_, Parcelable> { mapper.toProductBox(mapper.toProductItem(it)) }
    }

    private fun toPinProduct(p: PinProduct) = PinProductUiModel(
        optionId = p.optionId ?: 0L,
        brand = p.brand.orEmpty(),
        modelTitle = p.modelTitle.orEmpty(),
        firstPrice = p.firstPrice.orEmpty(),
        price = p.price.orEmpty(),
        discountInfo = DiscountInfoUiModel(
            p.discountInfo?.description.orEmpty(),
            p.discountInfo?.discountedPrice.orEmpty(),
            p.discountInfo?.discountDescription.orEmpty(),
        ),
        pictures = p.pictures.orEmpty().mapTo(ArrayList()) { pic ->
            PinPictureUiModel(
                pic.isDefault ?: false, pic.largeImage.orEmpty(), pic.mediumImage.orEmpty(), pic.extraMediumImage.orEmpty(),
                pic.extraLargeImage.orEmpty(), pic.smallImage.orEmpty(), pic.id ?: 0L,
            )
        },
        searchOptionSummary = PinSearchOptionSummaryUiModel(
            p.searchOptionSummary?.avgScoreAsDouble ?: 0.0,
            p.searchOptionSummary?.totalCommentCount ?: 0,
            p.searchOptionSummary?.avgScore ?: 0.0,
            p.searchOptionSummary?.optionId ?: 0L,
        ),
        color = p.color.orEmpty(),
        optionRef = p.optionRef ?: 0,
        supplierId = p.supplierId ?: 0L,
        productEventInfo = ModelMapper.mapProductEventInfo(p.productEventInfo),
        amountInfoUiModel = p.amountInfo?.let {
            AmountInfoUiModel(
                it.productPrice.orEmpty(), it.productPriceValue ?: -1.0, it.discountedPrice.orEmpty(), it.discountedPriceValue ?: -1.0,
                it.totalProductPrice.orEmpty(), it.totalProductPriceValue ?: -1.0, it.totalDiscountedPrice.orEmpty(), it.totalDiscountedPriceValue ?: -1.0,
            )
        } ?: AmountInfoUiModel(),
    )
}
