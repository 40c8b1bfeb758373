package app.calberel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.coroutines.ProductDetailRepository
import app.locale.LocalizedStrings
import com.belrator.android.R
import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ModelOptionResponseUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import util.onSuccess

/**
 * The combine suggestions screen: the products of the outfits that combine with one colour of a
 * product, their favourite marks, quick look and the add-to-basket sheet after it.
 */
@HiltViewModel
class CalbeRelViewModel @Inject constructor(
    private val repository: ProductDetailRepository,
    stringResourceManager: LocalizedStrings,
    savedStateHandle: SavedStateHandle,
) : LoadingViewModel() {

    /** The favourite mark of each suggested product by option id, as the adapter asks for it. */
    val valueMapper = FavoriteStatusMapper()

    private val uiStateFlow = MutableStateFlow(CalbeRelUiState(arrayListOf()))
    val uiState = uiStateFlow.asStateFlow()

    /** The texts, read once; the adapter's come in the order of [ADAPTER_STRING_IDS]. */
    val viewState = MutableStateFlow(
        CalbeRelViewState(
            header = stringResourceManager.getString(R.string.completeCombine),
            title = stringResourceManager.getString(R.string.combineProducts),
            listAdapterStrings = ADAPTER_STRING_IDS.map { stringResourceManager.getString(it) },
        )
    ).asStateFlow()

    private val effectChannel = Channel<CalbeRelEffect>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    /** The product whose quick look is open, for the sheet that follows a successful add. */
    private var quickLookProduct: ProductBoxUiModel? = null

    init {
        val optionId = savedStateHandle.get<Long>("optionId")
        if (optionId != null) viewModelScope.launch { loadSuggestions(optionId) }
    }

    /** Loads the outfits that combine with colour [optionId] and lists all their products. */
    suspend fun loadSuggestions(optionId: Long) {
        loadContentSuspend { flow { emit(repository.getCombineProducts(optionId)) } }
            .onSuccess<CombineWidgetUiModel> { widget ->
                uiStateFlow.value = CalbeRelUiState(ArrayList(widget.items.orEmpty().flatMap { it.items.orEmpty() }))
            }
            .collect()
    }

    fun onAction(action: CalbeRelUiAction) {
        when (action) {
            is OnProductClick -> effectChannel.trySend(NavigateToProductDetail(action.product.modelId, action.product.optionId))
            is OnFavoriteClick -> effectChannel.trySend(ProductFavoriteStatus(valueMapper.toggle(action.product.optionId), action.position))
            is QuickLookClick -> viewModelScope.launch { loadQuickLook(action.product) }
            is OnQuickLookResult -> {
                val product = quickLookProduct
                // Only an added product opens the basket sheet, with the price the quick look ended on.
                if (action.isAddToCartSuccess && product != null) {
                    effectChannel.trySend(
                        ShowAddToCart(
                            AddToBasketUiModel(
                                brand = product.brandName,
                                title = product.title,
                                price = action.lastUpdatedPrice,
                                imageUrl = product.imageUrl,
                                size = action.selectedSize.orEmpty(),
                                optionId = product.optionId,
                            ),
                            action.lastUpdatedPrice,
                        )
                    )
                }
            }
        }
    }

    private suspend fun loadQuickLook(product: ProductBoxUiModel) {
        loadContentSuspend { flow { emit(repository.getProductDetail(product.modelId, product.optionId, false)) } }
            .onSuccess<ModelOptionResponseUiModel> { response ->
                quickLookProduct = product
                effectChannel.trySend(NavigateToQuickLook(toQuickLook(response, product), product.title, null, null))
            }
            .collect()
    }

    private fun toQuickLook(response: ModelOptionResponseUiModel, product: ProductBoxUiModel): QuickLookUiModel {
        val detail = response.productDetailUiModel
        val option = detail.optionList.firstOrNull { it.isSelected }
        return QuickLookUiModel(
            title = detail.title,
            description = detail.modelDescription,
            brandName = detail.brand,
            rating = product.rating,
            color = detail.color,
            imageList = detail.pictureList.map { it.smallImage },
            sizeList = detail.sizeList,
            modelId = detail.modelId,
            optionId = product.optionId,
            isStockActive = detail.isStockActive,
            isExhausted = option?.isExhausted ?: false,
            hasSimilarProducts = detail.hasSimilarProducts,
            amountInfoUiModel = option?.amountInfoUiModel ?: product.amountInfoUiModel,
            isSizeBasedCampaign = detail.hasSizeBasedCampaign,
            sizeBasedMessage = detail.sizeBasedMessage,
            supplierName = detail.supplier.partyName,
            ratingCount = product.ratingCount,
            productEventInfoUiModel = option?.productEventInfo ?: product.productEventInfo,
            isNotifyStockAvailableEnabled = product.isNotifyStockAvailableEnabled,
            isSimilarEnabled = false,
            isSellerEnabled = false,
            similarProduct = SliderProductsUiModel(),
        )
    }

    companion object {
        /** The product box texts, keyed as the adapter reads them. */
        val ADAPTER_STRING_IDS = listOf(
            R.string.quickLook,
            R.string.getCombine,
            R.string.plusFormat,
            R.string.accessibilityFavoriteSelected,
            R.string.accessibilityFavoriteNotSelected,
        )
    }
}

/** The favourite marks set on this screen, by option id. */
class FavoriteStatusMapper {
    private val favorites = mutableSetOf<Long>()

    fun map(optionId: Long): Boolean = optionId in favorites

    /** Flips the mark of [optionId] and returns the new one. */
    fun toggle(optionId: Long): Boolean = if (favorites.remove(optionId)) false else favorites.add(optionId)
}
