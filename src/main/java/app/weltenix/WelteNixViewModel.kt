/*
 * Backs a tracking screen: it keeps a UI model read from saved state, the tracking data shown,
 * fixed texts from string resources, and a channel of one-shot effects. uiState chains a suspend
 * step with trackingState and is shared eagerly in viewModelScope. handleEvent turns user events
 * into analytics calls and into effects sent on the channel.
 */
package app.weltenix

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.cargoanalytics.WelteNixAnalyticsEvent
import app.checkout.orderlist.MultiStepSuspendLambda
import app.coroutines.flow.ChainedFlow
import coroutines.flow.FlowKt
import app.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.SharingStarted
import app.productfetch.ProductFetchUseCase
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel
import app.util.ChannelFactory
import app.file.IllegalBranchException
import app.codec2.IntParser
import com.lcw.feature.checkout.domain.model.orderdetail.weltenix.WelteNixUiModel
import com.belrator.android.R

class WelteNixViewModel(val eventBus: AnalyticsTracker,
                             val tempStore: CheckoutSavedState,
                             val context: Context,
                             productFetchUseCase: ProductFetchUseCase
                             ): LoadingViewModel() {

    /**
     * Runs FactoryDispatcher kind 0 only on the first read, looking up the CARGO_TRACKING entry;
     * Kotlin's lazy synchronizes that first read.
     */
    val welteNixUiModel = lazy(FactoryDispatcher(this, 0))

    val effectChannel = ChannelFactory.create(0, 7, null)

    val effects = FlowKt.receiveAsFlow(effectChannel)

    /**
     * Seeded with empty strings, an empty list and -1 for both numeric fields, so readers see
     * these placeholders until tracking data arrives.
     */
    val trackingState = FlowKt.mutableStateFlow( WelteNixUiState("", "","", emptyList<Any?>(), -1L,"",-1L,"","",""))

    /**
     * The texts are resolved once, at construction, and are not read again from resources
     * afterwards.
     */
    val contentState = ReadonlyStateFlow(
        FlowKt.mutableStateFlow(
            WelteNixViewState(
                productFetchUseCase.stringResourceManager.getString(R.string.cargoTackingNumber),
                productFetchUseCase.stringResourceManager.getString(R.string.cargoTrack),
                productFetchUseCase.stringResourceManager.getString(R.string.cargoTackingNumberCopied),
                productFetchUseCase.stringResourceManager.getString(R.string.copy),
                productFetchUseCase.stringResourceManager.getString(R.string.cargoCompanyUrl)
            )
        )
    )

   /**
    * Eagerly starts collecting at once in viewModelScope and keeps going until the scope is
    * cancelled; the first value is trackingState's seed.
    */
   val uiState = FlowKt.stateIn(
       ChainedFlow(MultiStepSuspendLambda(this, null, 12),trackingState),
       viewModelScope,
       SharingStarted.Eagerly,
        trackingState.value
    )


    fun handleEvent(event: WelteNixEvent) {
        // Any event type other than the three handled here throws IllegalBranchException.
        when(event) {
            is WelteNixUrlEvent -> {
                eventBus.track(WelteNixAnalyticsEvent(event.label, event.url))
                effectChannel.trySend(NavigateToWebView(url = event.url, title = event.title))
            }
            is CloseEvent -> {
                effectChannel.trySend(  CloseEffect)
            }
            is CopyEvent -> {
                // Before tracking data arrives, this copies the empty placeholder tracking number.
                val welteNixNumberCopiedText = trackingState.value.trackingNumber
                IntParser.copyToClipboard(context, welteNixNumberCopiedText)
                effectChannel.trySend(ShowSlideDownEvent(contentState.source.value.copiedMessage))
                eventBus.track(WelteNixAnalyticsEvent(contentState.source.value.copyText, trackingState.value.cargoCompany))
            }
            else -> throw IllegalBranchException(0)
        }
    }

    /** The screen's texts and its effects, under the names the screen's collectors read them by. */
    val viewState get() = contentState

    val events get() = effects

    /**
     * The first read runs the lazy lookup, then casts its result to the nullable model.
     */
    val welteNixUiModel_ : WelteNixUiModel?
        get() = welteNixUiModel.value as WelteNixUiModel?
}
