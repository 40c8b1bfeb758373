/*
 * Drives the barcode search screen. It builds a fixed, localized view state once and hides bottom
 * navigation. It turns each BarcodeSearchAction into a one-shot BarcodeSearchEvent for the screen
 * to act on. A non-empty barcode instead starts an UiUpdateSuspendLambda. Events pass through a
 * Channel exposed as a flow, so sends complete only while the screen collects.
 */
package app.barcode

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.checkout.remote.MultiDelegate
import app.imagesearch.UiUpdateSuspendLambda
import app.core.EventListener2
import app.file.IllegalBranchException
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import com.belrator.android.R
import com.lcw.feature.precheckout.data.service.SearchService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import media.snapshot.SnapshotUtils
import ui.loading.LoadingViewModel

@HiltViewModel
class BarcodeSearchViewModel @Inject constructor(
    bottomNavigationStateManager: BottomNavigationStateManager,
    analyticsTracker: EventListener2,
    navigationManager: MultiDelegate,
    eventLogger: AnalyticsTracker,
    stringResourceHolder: StringResourceHolder,
    appRouter: SnapshotUtils,
    extra: String,
    /** The search service the barcode is looked up with (UiUpdateSuspendLambda kind 17). */
    val searchService: SearchService,
) : LoadingViewModel() {

    private val analyticsTracker: EventListener2
    private val navigationManager: MultiDelegate
    private val eventLogger:AnalyticsTracker

    private val appRouter: SnapshotUtils
    /**
     * A rendezvous channel: send suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    internal val _eventFlow = Channel<BarcodeSearchEvent>()
    val eventFlow = _eventFlow.receiveAsFlow()

    val uiState: StateFlow<BarcodeSearchViewState>

    init {
        this.analyticsTracker = analyticsTracker
        this.navigationManager = navigationManager
        this.eventLogger = eventLogger
        this.appRouter = appRouter
        val stringResourceManager = stringResourceHolder.stringResourceManager
        // A read-only view of a flow nobody else holds, so these four strings stay as they were at
        // construction.
        uiState = MutableStateFlow(BarcodeSearchViewState(stringResourceManager.getString(R.string.searchByBarcode), stringResourceManager.getString(R.string.barcodeBannerTitle), stringResourceManager.getString(R.string.placeCodeFrame), stringResourceManager.getString(R.string.typeBarcodeNumber))).asStateFlow()
        MutableStateFlow(BarcodeSearchUiState())
        bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
    }

    /** The name the search field's editor action sends the typed barcode under. */
    fun onEvent(context: BarcodeSearchAction) = handleEvent(context)

    /**
     * Actions are checked in order, the first two by equality and the rest by type. Each event is
     * sent from its own coroutine, so the caller never waits.
     */
    fun handleEvent(context: BarcodeSearchAction) {
        if (context == AddressListEvent) {
            viewModelScope.launch { _eventFlow.send(element = NavigateBack) }
        } else if (context == CardPointInfo) {
            viewModelScope.launch { _eventFlow.send(element = ShowBarcodeNotFound) }
        } else if (context is UpdateCameraPermission) {
            // A granted permission starts the camera; a denied one asks the screen for the
            // permission dialog.
            if (context.isGranted) {
                viewModelScope.launch(block = { _eventFlow.send(element = StartCamera) })
            } else {
                viewModelScope.launch(block = { _eventFlow.send(element = ShowCameraPermissionDialog) })
            }
        } else if (context !is SearchWithBarcode) {
            throw IllegalBranchException()
        } else {
            context.barcodeNumber.also { value ->
                if (value.isEmpty()) {
                    // An empty barcode fails at once with no lookup. trySend does not suspend, and
                    // on this unbuffered channel it delivers only if a collector is already
                    // waiting.
                    _eventFlow.trySend(element = ShowBarcodeNotFound)
                } else {
                    // The lookup runs in viewModelScope, so clearing the view model cancels it.
                    viewModelScope.launch(block = UiUpdateSuspendLambda(
                        this@BarcodeSearchViewModel,
                        value,
                        null,
                        payload = 17
                    ))
                }
            }
        }
    }
}
