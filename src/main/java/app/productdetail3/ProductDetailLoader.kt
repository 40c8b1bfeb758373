package app.productdetail3

import api.ApiFailure
import api.ApiResult
import api.SuccessResult
import app.parcel2.ComponentType
import app.productdetail2.ProductDetailViewModel
import badge.BadgeType
import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.feature.product.domain.model.productDetail.model.DeeplinkProductModelDataUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductColorUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductExploreBodyUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductItemColorUiModel
import com.lcw.feature.product.domain.model.productDetail.model.SimilarProductsResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.belrator.android.R
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Builds the product detail screen's component list from the repository, mapper and feature flags
 * held by deps, for the one product and entry mode given to the constructor.
 */
class ProductDetailLoader(
    private val deps: ProductDetailViewModel,
    private val fromDeeplink: Boolean,
    private val productId: Long?,
    private val categoryId: Long?
) {
    /**
     * Sends ApiFailure(true), then either the product Failure or up to two Success lists, then
     * stays suspended. [productId] is the colour (option) shown and [categoryId] its model.
     */
    suspend fun load(scope: ProducerScope<ApiResult>) {
        // Dependencies and both ids are read once into locals before the first suspension, and
        // every request below uses these copies.
        val mapper = deps.uiMapper
        val flags = deps.featureFlags
        val holderAdapter = deps.repository
        val pid = productId
        val cid = categoryId

        // This is the first event the collector receives, and it is sent before any request
        // starts.
        scope.send(ApiFailure(true))

        // Started without awaiting, so the product request and the flag-gated ZentaRo and combine
        // requests below run concurrently inside the producer scope.
        val deferredProduct = scope.async {
            holderAdapter.getProductDetail(cid, pid, fromDeeplink)
        }

        // Null when the flag is off, and the null check near the end then skips both the await and
        // the personalization component.
        val deferredZentaRo = if (flags.isFlagEnabled("isRecommendationProductDetailEnabled")) {
            scope.async {
                holderAdapter.getZentaRo(pid)
            }
        } else null

        val deferredCombineWidget = if (flags.isFlagEnabled("isCombineProductListEnabled")) {
            scope.async {
                holderAdapter.getCombineProducts(pid)
            }
        } else null

        // Suspends until the product request finishes while the other deferred requests keep
        // running.
        val productDetailResult = deferredProduct.await()

        // A Failure is forwarded as is and ends load here, so neither ApiFailure(false) nor any
        // component list is sent.
        if (productDetailResult is api.Failure) {
            scope.send(productDetailResult)
            return
        }

        // Fallback built from empty models, kept when the result is neither a Failure nor a
        // SuccessResult, so the builders below still receive non-null data.
        var productDetail = ModelOptionResponseUiModel(
            ProductDetailUiModel(),
            DeeplinkProductModelDataUiModel(ProductDetailUiModel())
        )
        if (productDetailResult is SuccessResult) {
            productDetail = productDetailResult.args as ModelOptionResponseUiModel
        }

        // A deeplink entry shows the product carried by the deeplink data
        if (fromDeeplink) {
            val deeplinkData = productDetail.deeplinkProductModelData
            val product = deeplinkData.productModel
            // The deeplink's productModel takes the ProductDetailUiModel slot and the deeplink
            // data stays as the second argument, so every later read of productDetailUiModel sees
            // the deeplink product.
            productDetail = ModelOptionResponseUiModel(product, deeplinkData)
        }

        // Fetched only after the product succeeds and not in parallel with it; any result that is
        // not a SuccessResult falls back to a default-constructed response.
        val similarProductsResult = holderAdapter.getSimilarProducts(pid) as? SuccessResult
        val similarProducts = if (similarProductsResult != null) {
            similarProductsResult.args as SimilarProductsResponseUiModel
        } else SimilarProductsResponseUiModel()

        // Sent once the product and similar products are in hand, just before the first component
        // list.
        scope.send(ApiFailure(false))

        val components = mutableListOf<ProductDetailComponentUiModel>()
        // The list keeps insertion order, not id order, so the header (id 1) comes before the
        // image (id 0).
        components.add(
            ProductDetailComponentUiModel(
                id = 1L,
                componentType = ComponentType.PRODUCT_HEADER,
                headerImages = mapper.buildHeaderImages(productDetail),
                sliderProducts = SliderProductsUiModel(
                    title = mapper.stringResourceManager.getString(R.string.similarProducts),
                    listCount = similarProducts.productList.size,
                    productList = similarProducts.productList.map { product ->
                        ProductBoxUiModel(
                            title = product.title,
                            brandName = product.optionProductTitle.ifEmpty { product.brandName },
                            stockAvailable = product.stockAvailable,
                            imageUrlList = product.imageUrlList.toMutableList(),
                            imageUrl = product.imageUrl,
                            optionId = product.optionId,
                            modelId = product.modelId,
                            stockAlertText = product.stockAlertText,
                            badgeList = product.badges.map {
                                // Badges with an empty image are dropped after mapping.
                                BadgesUiModel(
                                    text = it.description,
                                    imageUrl = it.mobileApp,
                                    type = BadgeType.BADGE
                                )
                            }.filter { it.imageUrl.isNotEmpty() }.toMutableList(),
                            tulparBadgeList = product.tulparBadges.map {
                                // Only the icon URL is carried over, and the filter below drops
                                // entries with an empty iconUrl; for example, three tulpar badges
                                // with one blank icon yield two.
                                BadgesUiModel(
                                    imageUrl = it.iconUrl,
                                    type = BadgeType.BADGE
                                )
                            }.filter { it.imageUrl.isNotEmpty() }.toMutableList(),
                            supplierId = product.supplierId,
                            amountInfoUiModel = product.amountInfoUiModel,
                            productEventInfo = product.productEventInfo,
                            colorImageUrl = product.colorImageUrl
                        )
                    }
                )
            )
        )
        // buildPriceInfo runs here and again for id 2 with the same productDetail and the
        // isMyRatingsEnabled flag, so both price-bearing components are built independently.
        components.add(
            ProductDetailComponentUiModel(
                id = 0L,
                componentType = ComponentType.PRODUCT_IMAGE,
                headerImages = mapper.buildHeaderImages(productDetail),
                priceInfoUiModel = mapper.buildPriceInfo(productDetail, flags.isFlagEnabled("isMyRatingsEnabled"))
            )
        )

        // The price info component carries only priceInfoUiModel and no header images.
        components.add(
            ProductDetailComponentUiModel(
                id = 2L,
                componentType = ComponentType.PRODUCT_INFO_PRICE,
                priceInfoUiModel = mapper.buildPriceInfo(productDetail, flags.isFlagEnabled("isMyRatingsEnabled"))
            )
        )

        // Size options are passed straight from the product model without mapping.
        components.add(
            ProductDetailComponentUiModel(
                id = 3L,
                componentType = ComponentType.PRODUCT_SIZE,
                sizeOptions = productDetail.productDetailUiModel.sizeList
            )
        )

        // The explore body wraps the whole product model together with the
        // isFindYourBodySizeEnabled flag read at build time.
        components.add(
            ProductDetailComponentUiModel(
                id = 13L,
                componentType = ComponentType.PRODUCT_EXPLORE_BODY,
                exploreBody = ProductExploreBodyUiModel(
                    productDetailUiModel = productDetail.productDetailUiModel,
                    isFindYourBodySizeEnabled = flags.isFlagEnabled("isFindYourBodySizeEnabled")
                )
            )
        )

        // The selected colour's name is the name of the first selected option, or "" if none is
        // selected.
        components.add(
            ProductDetailComponentUiModel(
                id = 4L,
                componentType = ComponentType.PRODUCT_COLOR,
                productColor = ProductColorUiModel(
                    count = productDetail.productDetailUiModel.optionList.size,
                    title = mapper.stringResourceManager.getString(R.string.color),
                    selectedColorName = productDetail.productDetailUiModel.optionList.firstOrNull { it.isSelected }?.name ?: "",
                    colorList = productDetail.productDetailUiModel.optionList.map {
                        // Every option becomes one colour item, and the product-level isMixAsortie
                        // value is copied onto each item as well as onto the colour model.
                        ProductItemColorUiModel(
                            colorName = it.name,
                            colorImageUrl = it.iconImage,
                            optionId = it.optionId,
                            isExhausted = it.isExhausted,
                            isSelected = it.isSelected,
                            isMixAsortie = productDetail.productDetailUiModel.isMixAsortie
                        )
                    },
                    isMixAssorted = productDetail.productDetailUiModel.isMixAsortie
                )
            )
        )

        // The properties builder takes two flags, store stock check first and campaign info
        // second.
        components.add(
            ProductDetailComponentUiModel(
                id = 8L,
                componentType = ComponentType.PRODUCT_PROPERTIES,
                productProperties = mapper.buildPropertiesItems(
                    productDetail,
                    flags.isFlagEnabled("isStoreStockCheckEnabled"),
                    flags.isFlagEnabled("isProductDetailCampaignInfoEnabled")
                )
            )
        )

        // toList sends a snapshot, so the widgets appended below do not change the list already
        // delivered, and this first list always holds seven components.
        scope.send(SuccessResult(components.toList()))

        // Awaited before ZentaRo, so when both widgets are added the combine widget always
        // precedes the personalization widget, whichever request finished first.
        if (deferredCombineWidget != null) {
            val combineResult = deferredCombineWidget.await()
            var combineWidget = CombineWidgetUiModel()
            // Any non-success result leaves the empty default model, and its items then decide
            // whether the component is added.
            if (combineResult is SuccessResult) {
                combineWidget = combineResult.args as CombineWidgetUiModel
            }
            // Adds the id 12 component only when items is non-null and non-empty.
            if (combineWidget.items.isNullOrEmpty().not()) {
                components.add(
                    ProductDetailComponentUiModel(
                        id = 12L,
                        componentType = ComponentType.PRODUCT_COMBINE_PRODUCTS,
                        productCombine = combineWidget
                    )
                )
            }
        }

        // Reached only after the combine widget has been handled, so this await may return at once
        // if the request has already completed.
        if (deferredZentaRo != null) {
            val personalizationResult = deferredZentaRo.await()
            var zentaRo = ZentaRoUiModel()
            if (personalizationResult is SuccessResult) {
                zentaRo = personalizationResult.args as ZentaRoUiModel
            }
            // Adds the id 14 component only when items is non-null and non-empty, using the same
            // rule as the combine widget.
            if (zentaRo.items.isNullOrEmpty().not()) {
                components.add(
                    ProductDetailComponentUiModel(
                        id = 14L,
                        componentType = ComponentType.PRODUCT_PERSONALIZATION_WIDGET,
                        productPersonalization = zentaRo
                    )
                )
            }
        }

        // The second list holds the same seven components plus zero to two widgets, and it is sent
        // even when no widget was added, so the collector can receive the same contents twice.
        scope.send(SuccessResult(components.toList()))

        // Keeps the producer suspended until the channel is closed or the collector cancels, and
        // the empty block does no cleanup.
        scope.awaitClose { }
    }
}
