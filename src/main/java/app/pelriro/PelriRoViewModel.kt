/*
 * Holds the product screen's state and turns user intents into either a content load or one-off
 * navigation results. The state lives in a MutableStateFlow and is exposed as an eagerly started
 * StateFlow in viewModelScope. Navigation results go through a buffered channel that callers read
 * via eventFlow or bindEventHandler. The profile is read once from the checkout temp store at
 * construction, and every navigation result and the load share that single profile instance.
 */
package app.pelriro

import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import app.pelriro.usecase.PelriRoUseCases
import app.dispatch4.SwitchInvoker
import app.imagesearch.PelriRoSuspendLambda
import app.checkout.flows.MultiActionSuspendLambda
import app.flow.FlowResults
import loading.LoadingType as RequestType
import analytics.AnalyticsTracker
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.loading.LoadingViewModel
import api.ApiFailure

class PelriRoViewModel(
    val tempStore: CheckoutSavedState,
    val router: PelriRoUseCases,
    val resourceProvider: CookieSettingsLoader,
    val analytics: AnalyticsTracker,
) : LoadingViewModel() {
    /**
     * Seeded with no content and isProductListEmpty false; the labels are resolved once here, so
     * the state holds fixed strings rather than resource IDs.
     */
    internal val uiState = MutableStateFlow(
        ViewState(
            relevantOutfits = null,
            relevantProducts = null,
            bannerElsiUrl = null,
            bannerOutfitUrl = null,
            bannerProductUrl = null,
            profile = null,
            isProductListEmpty = false,
            title = resourceProvider.stringResourceManager.getString(R.string.combineProductTitle),
            pageTitle = resourceProvider.stringResourceManager.getString(R.string.elsiva),
            combineProductDesc = resourceProvider.stringResourceManager.getString(R.string.combineProductDesc),
            prefEditTitle = resourceProvider.stringResourceManager.getString(R.string.prefEdit),
            prefEditDesc = resourceProvider.stringResourceManager.getString(R.string.prefEditDesc),
            buttonEditText = resourceProvider.stringResourceManager.getString(R.string.returnSurvey),
            buttonProfileText = resourceProvider.stringResourceManager.getString(R.string.gotoProfile),
        ),
    )

    /**
     * Sharing starts at once and lasts until viewModelScope is cancelled, so the onStart action
     * runs once when upstream collection begins, not once per subscriber. initialValue gives
     * readers the seeded state before upstream emits.
     */
    val uiStateFlow = uiState.onStart(PelriRoSuspendLambda(this, null, 8)).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = uiState.value,
    )

    init {
        MutableStateFlow(UiState())
    }

    /**
     * With a buffered channel, send suspends only when the buffer is full. Through receiveAsFlow
     * each result reaches one collector only and is not replayed, so a second collector splits the
     * results with the first.
     */
    private val eventChannel: Channel<AddressSelectionResult> = Channel(Channel.BUFFERED)

    val eventFlow: Flow<AddressSelectionResult> = eventChannel.receiveAsFlow()

    /** The stylist use cases under the name the merged loads (SwitchInvoker) read them by. */
    val useCases: PelriRoUseCases get() = router

    // Profile kept in the temp store by an earlier screen, or an empty one.
    val profile: ProfileUiModel = tempStore.values["DS_PROFILE"] as ProfileUiModel? ?: ProfileUiModel()

    /** Hands each effect to [onEffect] for as long as the caller's coroutine runs. */
    suspend fun bindEventHandler(onEffect: suspend (AddressSelectionResult) -> Unit) {
        // Suspends until the calling coroutine is cancelled; results taken here are removed from
        // the channel for any other collector.
        eventFlow.collect { onEffect(it) }
    }

    /** Hands each state, with the one before it (null at first), to [onState]. */
    suspend fun bindState(onState: suspend (ViewState?, ViewState) -> Unit) {
        // previous is updated only after onState returns, so the first call gets null. Since
        // uiStateFlow is a StateFlow, a new ViewState equal to the current one is not delivered.
        var previous: ViewState? = null
        uiStateFlow.collect { state ->
            onState(previous, state)
            previous = state
        }
    }

    /**
     * Only the first branch loads data; every other branch just sends a navigation result from
     * viewModelScope.
     */
    fun onIntent(intent: DiffItemCallback) {
        when (intent) {
            is CardPointInfo -> {
                // Reports ApiFailure(true) before the load starts; the error path below reports
                // ApiFailure(false).
                updateResult(ApiFailure(true))
                val request = loadContent(
                    RequestType.Default,
                    SwitchInvoker(29, this, this@PelriRoViewModel.profile),
                )
                // The success step gets the same profile the load was started with.
                val results = FlowResults.onSuccess(
                    MultiActionSuspendLambda(this, this@PelriRoViewModel.profile, null, 17),
                    request,
                )
                // launchIn collects the load, success and error chain in viewModelScope, so it is
                // cancelled together with the view model.
                FlowResults.onError(
                    { updateResult(ApiFailure(false)) },
                    results,
                ).launchIn(viewModelScope)
            }

            // The current state is read inside the launched coroutine; if no outfits are loaded
            // yet, nothing is sent and the intent is dropped.
            AmountInfoDto -> {
                viewModelScope.launch {
                    uiState.value.relevantOutfits?.let {
                        eventChannel.send(
                            NavigateToOutfitCombines(
                                it,
                                this@PelriRoViewModel.profile,
                            ),
                        )
                    }
                }
            }

            // Same as the outfit branch: without loaded products no result is sent.
            CardPointInfoSerializer -> {
                viewModelScope.launch {
                    uiState.value.relevantProducts?.let {
                        eventChannel.send(NavigateToProductList(it, this@PelriRoViewModel.profile))
                    }
                }
            }

            // Writes the profile back under the same key it was read from, before the survey
            // result is sent.
            BasketArgs -> {
                tempStore.values["DS_PROFILE"] = this@PelriRoViewModel.profile
                viewModelScope.launch {
                    eventChannel.send(NavigateToSurvey(this@PelriRoViewModel.profile))
                }
            }

            AddressListEvent -> {
                viewModelScope.launch {
                    eventChannel.send(
                        NavigateToProfile(
                            this@PelriRoViewModel.profile,
                        ),
                    )
                }
            }

            // Sends the same profile result as the branch above.
            AmountInfoDtoSerializer -> {
                viewModelScope.launch {
                    eventChannel.send(
                        NavigateToProfile(
                            this@PelriRoViewModel.profile,
                        ),
                    )
                }
            }
        }
    }
}
