/*
 * Holds a form that finds a body size from entered height and weight for the product stored in the
 * saved checkout state under "productModel". handleIntent is the single entry for screen actions:
 * validity flags update sizeState, and a submit copies the text into formState, logs an event and
 * launches FindBodyLoadCollector with the parsed numbers and selector ids. showResult saves the
 * non-empty sizes and sends a result effect, and navigation and web view requests also pass
 * through the effect channel.
 */
package app.findbody.form

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.bodysize.FindBodyLoadCollector
import explore.ExploreBodySize
import explore.ExploreBodySizeNotFound
import source.FlowSource
import app.locale.LocalizedStrings as StringResourceManager
import validation.InputValidator
import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.FindBodySizeResponseUiModel
import com.belrator.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel

@HiltViewModel
class ProductBodySizeViewModel @Inject constructor(
    val navigator: FlowSource,
    val weightValidator: InputValidator,
    val heightValidator: InputValidator,
    private val analytics: AnalyticsTracker,
    val stringResourceManager: StringResourceManager,
    val tempStore: CheckoutSavedState,
) : LoadingViewModel() {


    /**
     * Falls back to a default ProductDetailUiModel when nothing is stored under "productModel", so
     * the model code, selectors and gender id then come from that default.
     */
    val productDetail = tempStore.get<ProductDetailUiModel>("productModel") ?: ProductDetailUiModel()
    /**
     * Holds the entered height and weight texts; uiState republishes it and handleIntent writes
     * into it on each submit.
     */
    val formState = MutableStateFlow(
        ExploreGarmentViewState(stringResourceManager = stringResourceManager)
    )
    /**
     * Starts collecting on the first subscriber and keeps going until the view model is cleared.
     * Until then it shows a fresh default state; at the start the fields get their validators
     * (SubmitCollector kind 1).
     */
    @Suppress("UNCHECKED_CAST")
    val uiState = formState.onStart { (SubmitCollector(this@ProductBodySizeViewModel, null, 1) as suspend FlowCollector<ExploreGarmentViewState>.() -> Unit)(this) }
        .stateIn(viewModelScope, SharingStarted.Lazily, ExploreGarmentViewState(stringResourceManager = stringResourceManager))

    /**
     * Unbounded, so trySend keeps an effect until a collector receives it.
     */
    private val effectChannel = Channel<FormEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each effect to just one collector, so two collectors would split the
     * effects between them.
     */
    val effectFlow = effectChannel.receiveAsFlow()


    /** The sizes the server found for the measurements ([found]): kept for the result sheet, which then opens. */
    fun showResult(found: Any?) {
        // The cast throws if found is not a FindBodySizeResponseUiModel.
        val sizes = (found as FindBodySizeResponseUiModel).findBodySizeUiModel
        // Keeps only non-empty results in their order: for example "M", "" and "L" are stored as
        // ["M", "L"].
        tempStore.values["sizeFound"] = arrayListOf(sizes.bodySizeResult1, sizes.bodySizeResult2, sizes.bodySizeResult3).filterTo(ArrayList()) { it.isNotEmpty() }
        effectChannel.trySend(NavigateResultForExploreGarment(productDetail, null))
    }

    /**
     * Logs an ExploreBodySizeNotFound event whose label joins both arguments and the model code
     * with " | ", for example "Fit | Large | " followed by the code.
     */
    fun reportEvent(parent: String, selected: String) {
        val label = "$parent | $selected | ${productDetail.modelCode}"
        analytics.logEvent(ExploreBodySizeNotFound(label))
    }


    fun handleIntent(action: UiAction) {
        when (action) {
            is ExploreGarmentResult -> {
                // Stores the raw text, with null kept as an empty string.
                formState.update {
                    it.copy(
                        etHeight = action.heightData.orEmpty(),
                        etWeight = action.weightData.orEmpty(),
                    )
                }
                // For heightData "175" and weightData "70" the label reads "175 | 70 | " plus the
                // model code.
                val label = "${action.heightData.orEmpty()} | ${action.weightData.orEmpty()} | ${productDetail.modelCode}"
                analytics.logEvent(ExploreBodySize(
                    label,
                ))
                // Each id comes from the first selector whose type name equals "Weight" or
                // "Height" exactly, and is null when none matches.
                val bodySizeSelectorList = productDetail.findBodySizeResult.bodySizeSelectorList
                val selectedWeightItemId = bodySizeSelectorList.firstOrNull {
                    it.bodySizeTypeName == "Weight"
                }?.productTypePropertyValueId
                val selectedHeightItemId = bodySizeSelectorList.firstOrNull {
                    it.bodySizeTypeName == "Height"
                }?.productTypePropertyValueId
                // toIntOrNull turns empty or non-numeric text such as "70.5" into null instead of
                // throwing, and the load below is launched either way.
                val height = action.heightData?.toIntOrNull()
                val weight = action.weightData?.toIntOrNull()
                val genderId = productDetail.genderId
                // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
                viewModelScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    (FindBodyLoadCollector(
                        this@ProductBodySizeViewModel,
                        height,
                        weight,
                        genderId,
                        selectedWeightItemId,
                        selectedHeightItemId,
                        null,
                        1,
                    ) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }
            BackClick -> {
                effectChannel.trySend(CheckoutArgs)
            }
            ClarificationClick -> {
                effectChannel.trySend(NavigateToWebView(stringResourceManager.getString(R.string.clarificationText)))
            }
            is HeightValid -> {
                // Submitting needs both fields valid
                sizeState.update {
                    // For example, a valid height while the weight is still invalid leaves
                    // btnClickable false.
                    it.copy(
                        isEtHeightValid = action.valid,
                        btnClickable = action.valid && it.isEtWeightValid,
                    )
                }
            }
            is WeightValid -> {
                // Mirrors the height field: submit stays disabled unless both flags are true.
                sizeState.update {
                    it.copy(
                        isEtWeightValid = action.valid,
                        btnClickable = action.valid && it.isEtHeightValid,
                    )
                }
            }
        }
    }

    /**
     * Weight label and unit are read from selector 0 and height from selector 1 by position,
     * unlike the lookup by name in handleIntent; getOrNull leaves them null for a shorter list,
     * and all flags start false so submit starts disabled.
     */
    private val sizeState = MutableStateFlow(
        ExploreGarmentState(
            bodySizeTitle = productDetail.findBodySizeResult.bodySizeStatementResult.first.bodySizeTitle,
            bodySizeContent = productDetail.findBodySizeResult.bodySizeStatementResult.first.bodySizeContent,
            tvWeight = productDetail.findBodySizeResult.bodySizeSelectorList.getOrNull(0)?.bodySizeTypeName,
            tvHeight = productDetail.findBodySizeResult.bodySizeSelectorList.getOrNull(1)?.bodySizeTypeName,
            tvKg = productDetail.findBodySizeResult.bodySizeSelectorList.getOrNull(0)?.unit,
            tvCm = productDetail.findBodySizeResult.bodySizeSelectorList.getOrNull(1)?.unit,
            isEtHeightValid = false,
            isEtWeightValid = false,
            btnClickable = false,
            clarificationVisibility = productDetail.isClarificationTextEnabled
        ),
    )

    /**
     * Read-only view of sizeState; within this class only handleIntent changes it.
     */
    val sizeStateFlow: StateFlow<ExploreGarmentState> = sizeState.asStateFlow()

}
