/*
 * Loads relevant outfits for the shopper profile kept in saved checkout state and turns screen
 * actions into state updates or one-off effects. handleAction is the single entry point.
 * OnScreenLoad runs the load and maps a successful OutfitsDto into ViewState, while click actions
 * send effects through a buffered channel that the fragment collects. The private mappers at the
 * end convert the DTO tree into UI models, putting empty values in place of nulls.
 */
package app.outfit

import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import app.pelriro.usecase.PelriRoUseCases
import app.media4.MultiHandler
import api.ApiFailure
import loading.LoadingType
import ui.loading.LoadingViewModel
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import api.SuccessResult
import pelriro.model.OutfitsDto
import pelriro.model.Outfit
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOptionSummaryUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsOutfitUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsPictureUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsProductsUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.RelevantOutfitsWSimilarProductsUiModel

@HiltViewModel
class OutfitCombinesViewModel @Inject constructor(
    private val profileRepository: PelriRoUseCases,
    private val eventTracker: MultiHandler,
    tempStore: CheckoutSavedState
) : LoadingViewModel() {

    private val sharedState = MutableStateFlow(ViewState(elsivaBannerUrl = null))
    /**
     * Sharing starts with the first collector and then stays active for the view model's lifetime,
     * seeded with the current state.
     */
    val viewState: StateFlow<ViewState> = sharedState.onStart { }
        .stateIn(viewModelScope, SharingStarted.Lazily, sharedState.value)
    private val uiState = MutableStateFlow(UiState())
    /**
     * Buffered, so effects sent before the fragment collects wait in the channel. receiveAsFlow
     * hands each effect to only one collector.
     */
    private val eventChannel = Channel<OutfitEffect>(Channel.BUFFERED)
    val eventFlow: Flow<OutfitEffect> = eventChannel.receiveAsFlow()
    /**
     * Falls back to a default ProfileUiModel when nothing is stored under this key.
     */
    private val profile: ProfileUiModel = tempStore.data["DS_PROFILE"] as ProfileUiModel? ?: ProfileUiModel()

    /** The stylist's use cases and the profile, as the merged outfit load (app.weltenix.FactoryDispatcher kind 22) reads them. */
    val dependencies: PelriRoUseCases get() = profileRepository
    val shopperProfile: ProfileUiModel get() = profile

    fun handleAction(action: BasketSessionContext) {
        when (action) {
            is OnScreenLoad -> {
                updateResult(ApiFailure(true))
                // Only a SuccessResult whose args is an OutfitsDto updates the state. Other
                // results leave ViewState unchanged here. The raw outfitsBanner goes into
                // elsivaBannerUrl, so it can be null.
                loadContent(LoadingType.Default) { profileRepository.getRelevantOutfits(profile) }
                    .onEach { result -> ((result as? SuccessResult)?.args as? OutfitsDto)?.let { outfits -> sharedState.update { it.copy(profile = profile, relevantOutfits = outfits.toUiModel(), elsivaBannerUrl = outfits.outfitsBanner) } } }
                    .launchIn(viewModelScope)
            }

            is OnOutfitClicked -> {
                // Outfit taps and combine taps both produce the same navigation effect, carrying
                // the profile's hash.
                viewModelScope.launch {
                    eventChannel.send(
                        NavigateToVelneRio(action.sku, action.modelId, profile.shopperProfileHash)
                    )
                }
            }
            is OnHeaderActionClicked -> {
                // Header and footer clicks send fixed effects that carry no data.
                viewModelScope.launch { eventChannel.send(FilterUiBase) }
            }
            is OnFooterClicked -> {
                viewModelScope.launch { eventChannel.send(AddressSelectionResult) }
            }
            is OnCombineClicked -> {
                viewModelScope.launch {
                    eventChannel.send(
                        NavigateToVelneRio(action.sku, action.modelId, profile.shopperProfileHash)
                    )
                }
            }
        }
    }
}

/** The outfits as the combines screen lists them: each outfit's main option with the options that go with it. */
private fun OutfitsDto.toUiModel() = RelevantOutfitsWSimilarProductsUiModel(
    RelevantOutfitsProductsUiModel(products?.optionSummaries.orEmpty().map { summary ->
        RelevantOutfitsOptionSummaryUiModel(summary.mainOptionSummary.toUiModel(), summary.subOptionsSummaries.orEmpty().map { it.mainOptionSummary.toUiModel() })
    }),
    banners.orEmpty(),
    outfitsBanner.orEmpty(),
)

/**
 * A null outfit maps to id -1 with an empty SKU, model id and picture URL, so the UI model holds
 * no nulls.
 */
private fun Outfit?.toUiModel() = RelevantOutfitsOutfitUiModel(
    this?.id ?: -1L, this?.originRetailerSKU.orEmpty(), this?.originRetailerModelId.orEmpty(), RelevantOutfitsPictureUiModel(this?.picture?.smallImage.orEmpty()),
)
