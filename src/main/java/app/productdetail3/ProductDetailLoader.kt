package app.productdetail3

import app.badge.BadgeType
import app.callbacks2.AddressListEvent
import app.callbacks2.ApiFailure
import app.flows.awaitScopeClose
import app.misc.HolderAdapter
import app.parcel2.ComponentType
import analytics.events.FeatureFlagReader
import com.google.crypto.tink.internal.s_2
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
import product.detail.mapper.ProductDetailUiMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope

/**
 * Builds the product detail screen as a list of components and sends it into a producer scope,
 * first with the base sections and again once any enabled widgets are in.
 */
class ProductDetailLoader(
    private val deps: s_2,
    private val fromDeeplink: Boolean,
    private val productId: Long?,
    private val categoryId: Long?
) {
    /**
     * Sends ApiFailure(true), then either the product Failure or up to two Success lists, then
     * stays suspended. The casts below throw if deps holds other types.
     */
    suspend fun load(scope: ProducerScope<AddressListEvent>) {
        val mapper = deps.d as ProductDetailUiMapper
        val flags = deps.f as FeatureFlagReader
        val holderAdapter = deps.b as HolderAdapter
        val pid = productId
        val cid = categoryId

        // ApiFailure(false) follows only once the product and similar products are in. A failed
        // product request returns first, so the false is never sent on that path.
        scope.send(ApiFailure(true))

        // The product and the flag-gated widget requests start together. A null deferred means its
        // flag was off.
        val deferredProduct = scope.async {
            holderAdapter.getProductDetail(cid, pid, fromDeeplink)
        }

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

        // Only the product is awaited before the first list goes out, so the widget requests keep
        // running meanwhile.
        val productDetailResult = deferredProduct.await()

        // The Failure is forwarded unchanged, the widget results are never awaited, and no
        // component list is sent.
        if (productDetailResult is AddressListEvent.Failure) {
            scope.send(productDetailResult)
            return
        }

        // A result that is neither Success nor Failure leaves this empty model, so every section
        // below is built from empty data.
        var productDetail = ModelOptionResponseUiModel(
            ProductDetailUiModel(),
            DeeplinkProductModelDataUiModel(ProductDetailUiModel())
        )
        if (productDetailResult is AddressListEvent.Success) {
            productDetail = productDetailResult.value as ModelOptionResponseUiModel
        }

        // A deeplink entry shows the product carried by the deeplink data
        if (fromDeeplink) {
            // The product and the deeplink data shown both come from the deeplink part of the
            // response.
            val deeplinkData = productDetail.deeplinkProductModelData
            val product = deeplinkData.productModel
            productDetail = ModelOptionResponseUiModel(product, deeplinkData)
        }

        // Fetched only after the product. Any result other than Success gives an empty list and a
        // totalCount of 0.
        val similarProductsResult = holderAdapter.observeValue(pid) as? AddressListEvent.Success
        val similarProducts = if (similarProductsResult != null) {
            similarProductsResult.value as SimilarProductsResponseUiModel
        } else SimilarProductsResponseUiModel()

        scope.send(ApiFailure(false))

        // Components are listed in add order, not id order, since the header has id 1 and the
        // image has id 0.
        val components = mutableListOf<ProductDetailComponentUiModel>()
        components.add(
            ProductDetailComponentUiModel(
                id = 1L,
                type = ComponentType.PRODUCT_HEADER,
                headerImages = mapper.buildHeaderImages(productDetail),
                sliderProducts = SliderProductsUiModel(
                    sectionTitle = mapper.stringResourceManager.getString(R.string.similarProducts),
                    totalCount = similarProducts.productList.size,
                    products = similarProducts.productList.map { product ->
                        ProductBoxUiModel(
                            productName = product.title,
                            productModelGroup = product.optionProductTitle.ifEmpty { product.brandName },
                            productStockAvailable = product.stockAvailable,
                            productImages = product.imageUrlList,
                            imageUrl = product.imageUrl,
                            optionColorCount = product.optionColorCount,
                            optionId = product.optionId,
                            modelIndex = product.modelId,
                            stockAlertText = product.stockAlertText,
                            productImageBadges = product.badgeList.map {
                                // Badges with an empty imageUrl are dropped after mapping.
                                BadgesUiModel(
                                    description = it.description,
                                    imageUrl = it.imageUrl,
                                    badgeType = BadgeType.BADGE
                                )
                            }.filter { it.imageUrl.isNotEmpty() },
                            tulparBadges = product.tulparBadgeList.map {
                                // These badges take iconUrl as their imageUrl, and ones where it
                                // is empty are dropped.
                                BadgesUiModel(
                                    imageUrl = it.iconUrl,
                                    badgeType = BadgeType.BADGE
                                )
                            }.filter { it.imageUrl.isNotEmpty() },
                            index = product.productIndex.toLong(),
                            supplierId = product.supplierId,
                            hasSimilarProducts = product.hasSimilarProducts,
                            amountInfoUiModel = product.amountInfoUiModel,
                            eventInfo = product.productEventInfo,
                            colorImageUrl = product.colorImageUrl
                        )
                    }
                )
            )
        )
        components.add(
            ProductDetailComponentUiModel(
                id = 0L,
                type = ComponentType.PRODUCT_IMAGE,
                headerImages = mapper.buildHeaderImages(productDetail),
                priceInfoUiModel = mapper.buildPriceInfo(productDetail, flags.isFlagEnabled("isMyRatingsEnabled"))
            )
        )

        // Same price info as the image component, built a second time with the same flag.
        components.add(
            ProductDetailComponentUiModel(
                id = 2L,
                type = ComponentType.PRODUCT_INFO_PRICE,
                priceInfoUiModel = mapper.buildPriceInfo(productDetail, flags.isFlagEnabled("isMyRatingsEnabled"))
            )
        )

        components.add(
            ProductDetailComponentUiModel(
                id = 3L,
                type = ComponentType.PRODUCT_SIZE,
                sizeOptions = productDetail.productDetailUiModel.sizeList
            )
        )

        components.add(
            ProductDetailComponentUiModel(
                id = 13L,
                type = ComponentType.PRODUCT_EXPLORE_BODY,
                exploreBody = ProductExploreBodyUiModel(
                    explore = productDetail.productDetailUiModel,
                    isFeatureEnabled = flags.isFlagEnabled("isFindYourBodySizeEnabled")
                )
            )
        )

        // The section title is the name of the first selected option, or "" if none is selected.
        // Every color item starts with isVisible false.
        components.add(
            ProductDetailComponentUiModel(
                id = 4L,
                type = ComponentType.PRODUCT_COLOR,
                productColor = ProductColorUiModel(
                    colorCount = productDetail.productDetailUiModel.optionList.size,
                    versionTitle = "",
                    sectionTitle = productDetail.productDetailUiModel.optionList.firstOrNull { it.isSelected }?.name ?: "",
                    productItemColors = productDetail.productDetailUiModel.optionList.map {
                        ProductItemColorUiModel(
                            name = it.name,
                            iconImage = it.iconImage,
                            optionId = it.optionId,
                            isExhausted = it.isExhausted,
                            isSelected = it.isSelected,
                            isVisible = false
                        )
                    },
                    isMixAsortie = productDetail.productDetailUiModel.isMixAsortie
                )
            )
        )

        components.add(
            ProductDetailComponentUiModel(
                id = 8L,
                type = ComponentType.PRODUCT_PROPERTIES,
                productProperties = mapper.buildProductDescItems(
                    productDetail,
                    flags.isFlagEnabled("isStoreStockCheckEnabled"),
                    flags.isFlagEnabled("isProductDetailCampaignInfoEnabled")
                )
            )
        )

        // toList sends a snapshot, so the widgets appended later do not change the list already
        // sent.
        scope.send(AddressListEvent.Success(components.toList()))

        // The combine widget is awaited before the personalization one, so its component always
        // comes first.
        if (deferredCombineWidget != null) {
            val combineResult = deferredCombineWidget.await()
            var combineWidget = CombineWidgetUiModel()
            if (combineResult is AddressListEvent.Success) {
                combineWidget = combineResult.value as CombineWidgetUiModel
            }
            // An items list that is null or empty, including the default kept on a non-Success
            // result, adds no component.
            if (combineWidget.items.isNullOrEmpty().not()) {
                components.add(
                    ProductDetailComponentUiModel(
                        id = 12L,
                        type = ComponentType.PRODUCT_COMBINE_PRODUCTS,
                        productCombine = combineWidget
                    )
                )
            }
        }

        if (deferredZentaRo != null) {
            val personalizationResult = deferredZentaRo.await()
            var zentaRo = ZentaRoUiModel()
            if (personalizationResult is AddressListEvent.Success) {
                zentaRo = personalizationResult.value as ZentaRoUiModel
            }
            if (zentaRo.items.isNullOrEmpty().not()) {
                components.add(
                    ProductDetailComponentUiModel(
                        id = 14L,
                        type = ComponentType.PRODUCT_PERSONALIZATION_WIDGET,
                        productPersonalization = zentaRo
                    )
                )
            }
        }

        // Sent even when neither widget added anything, repeating the first list.
        scope.send(AddressListEvent.Success(components.toList()))

        // Keeps load suspended here after the final list instead of returning.
        awaitScopeClose(scope) { }
    }
}
