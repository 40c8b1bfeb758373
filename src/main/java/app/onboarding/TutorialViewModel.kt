/*
 * Holds the tutorial screen's state and turns view events into one-off navigation effects and
 * preference updates. The fragment calls handleEvent; login, register and close events become
 * effects queued on an unbounded channel and read through effectFlow, while the others set the
 * tutorial-shown flag, log a screen view or hide the bottom navigation.
 */
package app.onboarding

import analytics.AnalyticsTracker

import androidx.lifecycle.viewModelScope

import app.auth3.AuthLaunchJob

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs
import com.belrator.android.R

import java.util.ArrayList

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager

import preferences.ContextState

import search.StringResourceHolder

import core.SessionStore

import tracking.TutorialTrackingEvent

import tutorial.TutorialRepository

import ui.loading.LoadingViewModel

class TutorialViewModel(
    private val contextState: ContextState,
    private val analyticsTracker: AnalyticsTracker,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val sessionStore: SessionStore,
    stringResourceHolder: StringResourceHolder,
    internal val tutorialRepository: TutorialRepository,
) : LoadingViewModel() {

    /**
     * Built once from string resources and never updated, so it exposes fixed texts for the skip
     * and signup labels.
     */
    val buttonTexts: StateFlow<TutorialViewState> = stringResourceHolder.strings.let { strings ->
        MutableStateFlow(
            TutorialViewState(strings.getString(R.string.skipIntroduction), strings.getString(R.string.signupForBenefits))
        ).asStateFlow()
    }
    internal val uiState = MutableStateFlow(TutorialUiState("", "", "", ArrayList()))
    val state: StateFlow<TutorialUiState> =
        uiState.onStart(AuthLaunchJob(this, null, 4)).stateIn(viewModelScope, SharingStarted.Lazily, uiState.value)
    /**
     * Unlimited capacity means trySend does not fail for lack of space; effects sent before the
     * fragment collects are buffered, and each one is delivered to a single collector.
     */
    private val effects = Channel<Any>(Channel.UNLIMITED)
    val effectFlow = effects.receiveAsFlow()

    init {
        analyticsTracker.handleEvent(TutorialTrackingEvent)
    }

    fun handleEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            AddressListEvent -> effects.trySend(AuthSelectionNavigation(AuthTabs.LOGIN))
            BasketArgs -> effects.trySend(AuthSelectionNavigation(AuthTabs.REGISTER))
            CardPointInfoSerializer -> {
                contextState.isTutorialShown = true
                effects.trySend(CloseEvent)
            }
            CategoryClickAction -> {
                analyticsTracker.logScreenView("TutorialFragment")
                contextState.isTutorialShown = true
            }
            ClickAction -> bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
        }
    }
}
