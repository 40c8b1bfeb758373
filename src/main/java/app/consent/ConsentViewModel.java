/*
 * Holds the cookie consent state for the consent screens. Stored choices are read from
 * CookiePreferences at construction and seed three flows: mutableCookieState for the switches,
 * selection for onEvent's handler and policyState for the settings screen. Screens push actions
 * through onEvent, the penetrate alias, the update setters and handleEvent; saves go through
 * updateCookies, which writes preferences, replaces the cookie state and reports consent to the
 * analytics tracker. Navigation goes out on consentEvents, which keeps nothing for collectors that
 * subscribe later.
 */
package app.consent;

import androidx.lifecycle.ViewModelKt;

import app.checkout.flow.CheckoutLambda;
import app.common3.BranchingSuspendLambda;
import app.config.prefs.CookiePreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.pelriro.CookieSettingsLoader;
import app.util.ChannelFactory;
import analytics.AnalyticsTracker;
import app.coroutines.CoroutineRunner;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import ui.loading.LoadingViewModel;
import preferences.ClosedPage;
import preferences.DetailsPage;
import preferences.PreferencesPage;
import preferences.PreferencesSelection;

public final class ConsentViewModel extends LoadingViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final CookiePreferences preferences;
    public final CookieSettingsLoader consentRepository;
    /**
     * Written by sendAction and read through actionFlow.
     */
    public final Channel actions;
    /**
     * receiveAsFlow hands each sent action to only one collector.
     */
    public final Flow actionFlow;
    public final StateFlow uiState;
    public final MutableStateFlow mutableUiState;
    /**
     * Starts at all true, but the constructor overwrites it with the stored choices before it is
     * returned to anyone.
     */
    public final MutableStateFlow mutableCookieState;
    /**
     * The choices being made on the consent screens, as onEvent's handler (CheckoutLambda kind 9) edits them: the
     * switches change them, and saving or accepting all stores them (applySelection).
     */
    private final MutableStateFlow<PreferencesSelection> selection;
    public final StateFlow cookieState;

    
    /**
     * Field initializers, including policyState and the shared flows declared below, run before
     * this body, so the body can already write policyState.
     */
    public ConsentViewModel(AnalyticsTracker analyticsTracker,
                            CookiePreferences cookiePreferences,
                            CookieSettingsLoader cookieSettingsLoader) {
        super();
        this.analyticsTracker = analyticsTracker;
        this.preferences = cookiePreferences;
        this.consentRepository = cookieSettingsLoader;
        
        this.actions = ChannelFactory.create(0, 7, null);
        this.actionFlow = FlowKt.receiveAsFlow(this.actions);

        this.mutableCookieState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new CookieSelectionState(true,true,true));
        this.cookieState = FlowKt.asStateFlow(this.mutableCookieState);
        this.mutableUiState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PolicyViewState("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        this.uiState = FlowKt.asStateFlow(this.mutableUiState);

        // Start from the stored cookie choices
        this.mutableCookieState.setValue(new CookieSelectionState(
                (Boolean) cookiePreferences.getPerformanceCookie(),
                (Boolean) cookiePreferences.getFunctionalCookie(),
                (Boolean) cookiePreferences.getAdvertisingCookie()));
        // PreferencesSelection takes functional first, unlike CookieSelectionState: stored
        // performance true, functional false, advertising true becomes PreferencesSelection(false,
        // true, true). The Boolean casts unboxed into CookieSelectionState's boolean parameters
        // throw NullPointerException if a stored value is null.
        this.selection = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PreferencesSelection(
                (Boolean) cookiePreferences.getFunctionalCookie(),
                (Boolean) cookiePreferences.getPerformanceCookie(),
                (Boolean) cookiePreferences.getAdvertisingCookie()));

        // The policy settings' switches start from the stored choices too.
        this.policyState.setValue(new PolicySettingsState(true,
                (Boolean) cookiePreferences.getPerformanceCookie(),
                (Boolean) cookiePreferences.getFunctionalCookie(), ConsentCategory.COMPULSORY));

        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        CoroutineRunner.launch(ViewModelKt.getViewModelScope(this),
                null, new BranchingSuspendLambda(this, null, 23), 3);
    }

    /**
     * Returns at once; the event is handled in its own coroutine in viewModelScope and stops if
     * the view model is cleared.
     */
    public final void onEvent(FilterUiBase event) {
        CoroutineRunner.launch(ViewModelKt.getViewModelScope(this),
                null, new CheckoutLambda(event, this, null, 9), 3);
    }

    /**
     * Passes the COROUTINE_SUSPENDED marker back when the channel cannot take the action yet, so
     * the caller resumes later, and returns Unit when the send completed directly.
     */
    public final Object sendAction(CategoryClickAction categoryClickAction,
                                   kotlin.coroutines.Continuation checkoutLambda) {
        Object object = this.actions.send(categoryClickAction, checkoutLambda);
       
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return object;
            }
            return Unit.INSTANCE;
    }

    public final MutableStateFlow<PreferencesSelection> getSelection() {
        return selection;
    }

    /** The page onEvent's handler asks for: the settings page opens, and a closed page dismisses the consent screens. */
    public final void navigate(PreferencesPage page) {
        // Pages other than these two are ignored; with no collector the emitted event is lost.
        if (page == ClosedPage.INSTANCE) {
            consentEvents.tryEmit(ConsentEvent.Dismiss.INSTANCE);
        } else if (page == DetailsPage.INSTANCE) {
            consentEvents.tryEmit(ConsentEvent.ShowSettings.INSTANCE);
        }
    }

    /** Stores the choices (analytics cookies are the performance group, marketing the advertising one) and keeps them as the selection. */
    public final void applySelection(boolean functional, boolean analytics, boolean marketing) {
        // Example: applySelection(true, false, true) stores performance false, functional true and
        // advertising true.
        updateCookies(analytics, functional, marketing);
        selection.setValue(new PreferencesSelection(functional, analytics, marketing));
    }

    /**
     * Preferences are written first, then the state flow, then the tracker; compulsory is stored
     * as TRUE on every call.
     */
    public final void updateCookies(boolean isPerformance, boolean isFunctional, boolean isAdvertising) {
       preferences.setPerformanceCookie(isPerformance);
       preferences.setFunctionalCookie(isFunctional);
       preferences.setAdvertisingCookie(isAdvertising);
       preferences.setCompulsoryCookie(Boolean.TRUE);

      // Replace the selection until the compare-and-set succeeds
      MutableStateFlow mutableCookieState;
      Object x;
      // The value read serves only as compareAndSet's expected value; the loop repeats only if
      // another writer changed the state between read and set. An equal selection leaves
      // collectors unnotified, since StateFlow skips equal values.
      do {
        mutableCookieState = this.mutableCookieState;
        x = mutableCookieState.getValue();
        CookieSelectionState it = (CookieSelectionState) x;
      } while
       (!mutableCookieState.compareAndSet(x, 
        new CookieSelectionState(
                isPerformance,
                isFunctional,
                isAdvertising)
       ));

        // The tracker gets the values read back from the flow after the set.
        boolean thePerformanceCookie =  ((CookieSelectionState) mutableCookieState.getValue() ).isPerformanceCookieEnabled;
        boolean theFunctionalCookie =  ((CookieSelectionState) mutableCookieState.getValue() ).isFunctionalCookieEnabled;
        boolean theAdvertisingCookie = ((CookieSelectionState) mutableCookieState.getValue() ).isAdvertisingCookieEnabled;
        
        this.analyticsTracker.updateConsent (
                thePerformanceCookie,
                theFunctionalCookie,
                theAdvertisingCookie);

    }

    /*
     * The consent screens' state, messages and events under the names they read: the policy
     * settings screen's switches and open section, its messages, and the events that open the
     * settings or close the consent screens.
     */
    private final kotlinx.coroutines.flow.MutableStateFlow<PolicySettingsState> policyState =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PolicySettingsState(true, false, false, ConsentCategory.COMPULSORY));
    /**
     * No replay and one buffered slot with DROP_OLDEST: tryEmit does not fail, a slow collector
     * gets only the newest value, and later subscribers get nothing earlier.
     */
    private final kotlinx.coroutines.flow.MutableSharedFlow<ConsentEffect> effectFlow =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    /**
     * Same setup, so a Dismiss emitted while no screen is collecting is lost.
     */
    private final kotlinx.coroutines.flow.MutableSharedFlow<ConsentEvent> consentEvents =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    /**
     * Hands out the mutable flow typed as read-only.
     */
    public final kotlinx.coroutines.flow.StateFlow<PolicySettingsState> getState() {
        return policyState;
    }

    public final kotlinx.coroutines.flow.Flow<ConsentEffect> getEffect() {
        return effectFlow;
    }

    public final kotlinx.coroutines.flow.Flow<ConsentEvent> getEvents() {
        return consentEvents;
    }

    /** A consent screen's action under the name the app consent screens send it by. */
    public final void penetrate(FilterUiBase action) {
        onEvent(action);
    }

    public final void selectCategory(ConsentCategory category) {
        // Only the open section changes and the switches carry over; this and the setters below
        // each read the whole state and replace it with a new one.
        PolicySettingsState state = policyState.getValue();
        policyState.setValue(new PolicySettingsState(state.isCompulsoryEnabled(), state.isPerformanceEnabled(), state.isFunctionalEnabled(), category));
    }

    /** Compulsory cookies stay on whatever is asked (updateCookies stores them as on). */
    public final void updateCompulsory(boolean enabled) {
        PolicySettingsState state = policyState.getValue();
        policyState.setValue(new PolicySettingsState(true, state.isPerformanceEnabled(), state.isFunctionalEnabled(), state.getActiveCategory()));
    }

    public final void updatePerformance(boolean enabled) {
        // Example: (true, false, true, some category) with updatePerformance(true) becomes (true,
        // true, true, same category).
        PolicySettingsState state = policyState.getValue();
        policyState.setValue(new PolicySettingsState(state.isCompulsoryEnabled(), enabled, state.isFunctionalEnabled(), state.getActiveCategory()));
    }

    public final void updateFunctional(boolean enabled) {
        PolicySettingsState state = policyState.getValue();
        policyState.setValue(new PolicySettingsState(state.isCompulsoryEnabled(), state.isPerformanceEnabled(), enabled, state.getActiveCategory()));
    }

    /**
     * The settings screen's buttons: its choices, or every group, are stored (updateCookies; the
     * advertising group keeps its stored choice unless all are accepted) and the consent screens close.
     */
    public final void handleEvent(ConsentEvent event) {
        // Other events return before Dismiss is emitted. Confirm leaves policyState as it is,
        // since it already holds the saved switches; e.g. performance on, functional off and
        // stored advertising false saves (true, false, false).
        PolicySettingsState state = policyState.getValue();
        if (event == ConsentEvent.AcceptAllCookiesClicked.INSTANCE) {
            updateCookies(true, true, true);
            policyState.setValue(new PolicySettingsState(true, true, true, state.getActiveCategory()));
        } else if (event == ConsentEvent.ConfirmMyChoicesClicked.INSTANCE) {
            updateCookies(state.isPerformanceEnabled(), state.isFunctionalEnabled(),
                    (Boolean) preferences.getAdvertisingCookie());
        } else {
            return;
        }
        consentEvents.tryEmit(ConsentEvent.Dismiss.INSTANCE);
    }
}
