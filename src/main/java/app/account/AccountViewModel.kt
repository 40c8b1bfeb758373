/*
 * Backs the account screen: it builds fixed menu labels and user details once, keeps a state of
 * feature switches, and turns the screen's actions into one-shot events. No subscriber is needed
 * to start the work, because uiState is shared eagerly and its onStart launches the payment-state
 * load and the switch refresh when the view model is built. Payment results, logout completion and
 * menu taps all leave through eventChannel, which the screen reads via eventFlow. Logged events go
 * to userSession instead.
 */
package app.account

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.collect.CheckoutStore
import com.google.firebase.messaging.t_2
import com.belrator.android.R
import app.session4.CustomerSessionStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.ActionWrapper
import ui.loading.LoadingViewModel
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.LocalizedStrings
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import session.SessionEventHandler
import analytics.events.FeatureFlagReader

/**
 * Both stringResourceManager and deps are injected: the menu labels are read through deps, while
 * stringResources exposes stringResourceManager.
 */
class AccountViewModel(
    internal val navigator: CheckoutStore
    , private val analytics: AnalyticsTracker
    , private val toggleManager: FeatureFlagReader
    , private val bottomNavigationStateManager: BottomNavigationStateManager
    , val userSession: SessionEventHandler
    , val messagingClient: t_2
    , private val stringResourceManager: LocalizedStrings
    , deps: t_2
) : LoadingViewModel() {

    /**
     * No reference to the backing MutableStateFlow is kept, so these labels and user details are
     * fixed at construction. appInfoText joins country code and short language code as "XX | yy".
     * userName joins first and last name with one space, and each getCustomer call here is a
     * separate read.
     */
    val menuState: StateFlow<AccountViewState> = MutableStateFlow(
        AccountViewState(
            ordersRefundsTitle = (deps.b as LocalizedStrings).getString(R.string.myOrdersRefunds),
            discountsTitle = (deps.b as LocalizedStrings).getString(R.string.myDiscounts),
            informationTitle = (deps.b as LocalizedStrings).getString(R.string.personalInfo),
            addressesTitle = (deps.b as LocalizedStrings).getString(R.string.myAddresses),
            passwordChangeTitle = (deps.b as LocalizedStrings).getString(R.string.changePassword),
            commentsTitle = (deps.b as LocalizedStrings).getString(R.string.myComments),
            walletTitle = (deps.b as LocalizedStrings).getString(R.string.lcwWallet),
            savedCardsTitle = (deps.b as LocalizedStrings).getString(R.string.savedCards),
            giftCardsTitle = (deps.b as LocalizedStrings).getString(R.string.myGiftCard),
            logoutTitle = (deps.b as LocalizedStrings).getString(R.string.logout),
            helpTitle = (deps.b as LocalizedStrings).getString(R.string.help),
            appInfoText = "${
                (
                    deps.c as CountrySettings
                    ).currentCountryCode
            } | ${(deps.d as LanguageSettings).shortLangCode}",
            headerTitle = (deps.b as LocalizedStrings).getString(R.string.myAccount),
            userName = "${
                ((deps.e as CustomerSessionStore).getCustomer())
                    .firstName
            } ${
                ((deps.e as CustomerSessionStore).getCustomer())
                    .lastName
            }",
            userEmail = (
                (deps.e as CustomerSessionStore).getCustomer()
                    ).email
        )
    ).asStateFlow()

    /**
     * Starts with every switch off, a 0 and an empty string. loadFeatureToggles replaces only the
     * switch fields it names and leaves the rest as set here.
     */
    internal val toggleState: MutableStateFlow<AccountState> = MutableStateFlow(
        AccountState(0, false, false, false, false, false, false, false, false, false, false, false, "", false)
    )

    /**
     * A rendezvous channel: each send suspends until the screen receives it, so events wait in
     * their launched coroutines rather than being dropped while nothing collects.
     */
    @JvmField internal val eventChannel: Channel<AccountEvent> = Channel()

    /**
     * receiveAsFlow hands each event to only one collector, so a second collector would split the
     * events rather than see them all.
     */
    val eventFlow: Flow<AccountEvent> = eventChannel.receiveAsFlow()

    // Collecting the UI state refreshes the payment state and the feature toggles first.
    internal val uiState: StateFlow<AccountState> = toggleState
        .onStart {
            // With SharingStarted.Eagerly the upstream is collected as soon as the view model is
            // built, so these run once then, not when the screen first subscribes. The starting
            // value is the switch state at that moment.
            collectPaymentState()
            loadFeatureToggles()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, toggleState.value)

    suspend fun collectPaymentState() {
        // Returns right after launching: the flow runs in viewModelScope, and each payment state
        // it emits is forwarded as a PaymentStateLoaded event.
        loadFromRepository { navigator.getPaymentState() }
            .onEach { eventChannel.send(AccountEvent.PaymentStateLoaded(it)) }
            .launchIn(viewModelScope)
    }

    suspend fun loadFeatureToggles() {
        // update reruns this copy if another writer changed the value in between, so the lambda
        // may run more than once. Each flag is looked up by its literal name.
        toggleState.update {
            it.copy(
                isCardSavingEnabled = toggleManager.isFlagEnabled("isCardSavingEnabled"),
                isElsivaEnabled = toggleManager.isFlagEnabled("isElsivaEnabled"),
                isGiftCardEnabled = toggleManager.isFlagEnabled("isGiftCardEnabled"),
                isStepAndWinEnabled = toggleManager.isFlagEnabled("isStepAndWinEnabled"),
                isMyRatingsEnabled = toggleManager.isFlagEnabled("isMyRatingsEnabled"),
                isSavedFilterEnabled = toggleManager.isFlagEnabled("isSavedFilterEnabled"),
                isBuyPreviously = toggleManager.isFlagEnabled("isBuyPreviously"),
                isSignLanguageEnabled = toggleManager.isFlagEnabled("isSignLanguageEnabled"),
                isCallCenterEnabled = toggleManager.isFlagEnabled("isCallCenterEnabled"),
                isContactFormEnabled = toggleManager.isFlagEnabled("isContactFormEnabled"),
                isVideoSupportEnabled = toggleManager.isFlagEnabled("isVideoSupportEnabled"),
                isBriroDexEnabled = toggleManager.isFlagEnabled("isBriroDexEnabled")
            )
        }
    }

    fun onAction(action: Loggable2) {
        when (action) {
            is LogEvent -> {
                val event = action.event
                userSession.handleEvent(event)
            }
            // LoggedOut is sent once for each value the logout flow emits.
            BasketArgs -> loadFlow { navigator.logout() }
                .onEach { eventChannel.send(AccountEvent.LoggedOut) }
                .launchIn(viewModelScope)
            // Only shows the bottom bar; nothing is sent to the screen.
            AmountInfoDto -> bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
            // The screen's taps: a menu label is logged, the start refreshes the switches, and
            // every other tap goes to the screen as an event to open its screen.
            is Action.CheckCoupon -> userSession.handleEvent(ActionWrapper(action.code.value))
            Action.InitGetRegister -> viewModelScope.launch { loadFeatureToggles() }
            is Action, is MyAccountOnClickActions -> viewModelScope.launch {
                eventChannel.send(AccountEvent.MenuClicked(action))
            }
        }
    }

    /** The string manager and the bottom bar's state, under the names the screen's collectors read. */
    val stringResources: LocalizedStrings get() = stringResourceManager

    val bottomNavigationState: BottomNavigationStateManager get() = bottomNavigationStateManager
}

/** setState under the name the account screen calls it by. */
fun BottomNavigationStateManager.setSelected(state: BottomNavigationState) = setState(state)
