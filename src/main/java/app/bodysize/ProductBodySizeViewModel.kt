/*
 * Drives a bust-measurement form. It reads the product once from the shared saved state, builds
 * fixed labels from it, and keeps the editable form in uiStateFlow. A submit event stores the
 * typed texts, logs an analytics event, derives numeric measurements and product ids, and launches
 * the load step. showResult keeps the non-empty sizes and sends a navigation effect, while the
 * retry and clarification events only send effects. Every effect goes through one unbounded
 * channel, so each is delivered once, to whichever flow collects it first.
 */
package app.bodysize

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import com.lcw.feature.product.domain.model.product.BodySizeSelectorUiModel
import com.lcw.feature.product.domain.model.product.FindBodySizeResultUiModel
import com.lcw.feature.product.domain.model.product.FirstUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.belrator.android.R
import explore.ExploreBodySize
import explore.ExploreBodySizeNotFound
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import com.lcw.feature.product.domain.model.productDetail.model.FindBodySizeResponseUiModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import app.locale.LocalizedStrings
import app.checkoutstate.CheckoutSavedState
import source.FlowSource
import validation.InputValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import numbers.orNegativeOne

class ProductBodySizeViewModel(
    val flowSource: FlowSource,
    val firstUseCase: InputValidator,
    val secondUseCase: InputValidator,
    private val analyticsTracker: AnalyticsTracker,
    val stringResourceManager: LocalizedStrings,
    val tempStore: CheckoutSavedState,
) : LoadingViewModel() {

    /**
     * Read once at construction. A missing or null "productModel" entry gives a default
     * ProductDetailUiModel, and an entry of another type fails the cast. The labels, the selectors
     * and the model code in analytics labels all come from this value.
     */
    val productDetail: ProductDetailUiModel = tempStore.values["productModel"] as ProductDetailUiModel? ?: ProductDetailUiModel()

    /** The sizes the server found for the measurements ([found]): kept for the result sheet, which then opens. */
    fun showResult(found: Any?) {
        // Fails if found is null or not a FindBodySizeResponseUiModel.
        val sizes = (found as FindBodySizeResponseUiModel).findBodySizeUiModel
        // Keeps the three results in order and drops the empty ones. For example, if result2 is
        // empty and results 1 and 3 are not, kept holds result1 then result3.
        val kept = arrayListOf(sizes.bodySizeResult1, sizes.bodySizeResult2, sizes.bodySizeResult3).filterTo(ArrayList()) { it.isNotEmpty() }
        // The same list is stored in the shared saved state, so it can be read later under
        // "sizeFound", and is also sent with the effect.
        tempStore.values["sizeFound"] = kept
        effectChannel.trySend(NavigateResultForExploreBust(productDetail, kept))
    }

    fun trackEvent(chest: String, underChest: String) {
        // The label joins the raw texts and the model code, as in "90 | 75 | <modelCode>", the
        // same shape the submit event logs.
        val label: String = "$chest | $underChest | ${productDetail.modelCode}"
        analyticsTracker.handleEvent(ExploreBodySizeNotFound(label))
    }

    /** Sends the measurements and shows the answer: the merged load step FindBodyLoadCollector (mode 0) does it. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun saveBodySize(chest: Int?, underChest: Int?, genderId: Long?, groupId: Long?, measureId: Long?) = coroutineScope {
        (FindBodyLoadCollector(this@ProductBodySizeViewModel, chest, underChest, genderId, groupId, measureId, null, 0)
            as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    private fun findChestPerimeterSelector(): BodySizeSelectorUiModel? {
        // Returns the first matching selector, or null when the product has none.
        return productDetail.findBodySizeResult.bodySizeSelectorList.firstOrNull { it.bodySizeTypeId == "ChestPerimeter " }
    }

    fun handleAction(event: ExploreResultEvent) {
        when (event) {
            is OpenExploreResultFragment -> {
                // A null input becomes "" for the form state and the label. The numeric values
                // below read the raw event fields instead.
                val chest: String = event.bustData ?: ""
                val underChest: String = event.underBustData ?: ""
                uiStateFlow.update { state ->
                    state.copy(
                        etBust = chest,
                        etUnderBust = underChest,
                    )
                }
                val label: String = "$chest | $underChest | ${productDetail.modelCode}"
                analyticsTracker.handleEvent(ExploreBodySize(label))

                // toIntOrNull gives null for null, blank or non-numeric text, such as "90a", so
                // the load step can receive null measurements.
                val chestVal: Int? = event.bustData?.toIntOrNull()
                val underChestVal: Int? = event.underBustData?.toIntOrNull()
                val genderId: Long? = productDetail.genderId
                // The selector lookup runs once for each id. When no selector matches,
                // orNegativeOne receives null.
                val groupId: Long? = findChestPerimeterSelector()?.productGroupId.orNegativeOne()
                val measureId: Long? = findChestPerimeterSelector()?.productTypePropertyValueId.orNegativeOne()
                // Launched in viewModelScope, so the request is cancelled when the ViewModel is
                // cleared.
                viewModelScope.launch {
                    saveBodySize(chestVal, underChestVal, genderId, groupId, measureId)
                }
            }
            is FindBodyRetryEvent -> {
                // The channel is unbounded, so the effect is kept until a collector receives it.
                effectChannel.trySend(Retry)
            }
            // Matched without "is", so this branch compares the event by equality with the
            // ClarificationEvent object.
            ClarificationEvent -> {
                effectChannel.trySend(
                    NavigateToWebView(title = stringResourceManager.getString(R.string.clarificationText))
                )
            }
        }
    }

    /**
     * The mutable form state that handleAction updates. uiState below is built from it.
     */
    val uiStateFlow = MutableStateFlow(ExploreBustSizeViewState(stringResourceManager))
    /**
     * Eagerly starts collecting at construction. At the start both fields get their validators
     * (FindBodyMeasureCollector mode 1), which replaces the fresh initial state.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<ExploreBustSizeViewState> = uiStateFlow
        .onStart { (FindBodyMeasureCollector(this@ProductBodySizeViewModel, null, 1) as suspend FlowCollector<ExploreBustSizeViewState>.() -> Unit)(this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ExploreBustSizeViewState(stringResourceManager))

    /**
     * Unbounded channel. With receiveAsFlow, each effect reaches only one collector.
     */
    private val effectChannel = Channel<Any>(Channel.UNLIMITED)
    /**
     * Collected flows consume items from the channel, so an effect taken by one collector is never
     * seen by another.
     */
    val effects = effectChannel.receiveAsFlow()

    /** The form's state, labels and effects under the names the screen's collector reads them by. */
    val state get() = readOnlyUiState
    val effect get() = uiState
    /**
     * filterIsInstance drops effects that are not FindBodyFormSink. Because of receiveAsFlow, a
     * Retry or navigation effect received here is consumed and lost to the effects collector.
     */
    val event get() = effects.filterIsInstance<FindBodyFormSink>()

    /**
     * Built once from productDetail and never changed afterward: asStateFlow hides the mutable
     * flow, and no reference to it is kept.
     */
    val readOnlyUiState = run {
        val findBodySizeResult: FindBodySizeResultUiModel = productDetail.findBodySizeResult
        // Uses only the first measurement image and is null when the list is empty.
        val imagePath: String? = findBodySizeResult.bodySizeMeasurementImageList.firstOrNull()?.imagePath
        val firstUiModel: FirstUiModel = findBodySizeResult.bodySizeStatementResult.first
        val bodySizeTitle: String? = firstUiModel.bodySizeTitle
        val bodySizeContent: String? = firstUiModel.bodySizeContent
        // The chest label comes from selector 0 and the under-chest label from selector 1.
        // getOrNull leaves either one null when the list is shorter.
        val chestName: String? = findBodySizeResult.bodySizeSelectorList.getOrNull(0)?.bodySizeTypeName
        val underChestName: String? = findBodySizeResult.bodySizeSelectorList.getOrNull(1)?.bodySizeTypeName
        MutableStateFlow(
            ExploreBustSizeState(
                productModel = productDetail,
                clarificationVisibility = productDetail.isClarificationTextEnabled,
                productImage = imagePath,
                bodySizeTitle = bodySizeTitle,
                bodySizeContent = bodySizeContent,
                tvUnderBustTitle = underChestName,
                tvBustTitle = chestName,
            )
        ).asStateFlow()
    }
}
