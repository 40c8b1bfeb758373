/*
 * Coroutine body that pushes view model state into PolicySettingsFragment's views, with label
 * choosing the kind of state. Label 0 takes a CookieSelectionState and sets the performance,
 * functional and advertising switches from it; label 1 takes a PolicyViewState and sets eleven of
 * its texts on the fragment's binding. create makes a new instance with the same owner holding the
 * state, and invoke runs that instance straight through and returns Unit, so each emitted state
 * gets its own instance.
 */
package app.consent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CookieSelectionCollector extends LambdaBase implements Function2<Object, Object, Object> {

   
    /**
     * 0 means switch states; create maps any nonzero label to 1, so every other value acts as the
     * texts role.
     */
    public final int label;
   
    public final PolicySettingsFragment owner;

    /**
     * The state this instance shows; null until create sets it.
     */
    public Object value;

   
    public CookieSelectionCollector(int label, Continuation continuation, PolicySettingsFragment policySettingsFragment) {
        super(2, continuation);
       
        this.label = label;
       
        this.owner = policySettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int type = this.label;
        switch (type) {
            case 0: {
                CookieSelectionCollector cookieSelectionCollector = new CookieSelectionCollector(0, continuation, this.owner);
                cookieSelectionCollector.value = obj;
                return cookieSelectionCollector;
            }
            default: {
                CookieSelectionCollector cookieSelectionCollector2 = new CookieSelectionCollector(1, continuation, this.owner);
                cookieSelectionCollector2.value = obj;
                return cookieSelectionCollector2;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0: {
                // The value's type must match the label: a PolicyViewState given to label 0 throws
                // ClassCastException.
                CookieSelectionCollector create = (CookieSelectionCollector) this.create((CookieSelectionState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            }
            default: {
                CookieSelectionCollector create2 = (CookieSelectionCollector) this.create((PolicyViewState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int type = this.label;
        Unit unit = Unit.INSTANCE;
        PolicySettingsFragment owner = this.owner;
        switch (type) {
            case 0: {
                CookieSelectionState cookieSelectionState = (CookieSelectionState) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown before any view changes.
                ResultKt.throwOnFailure(obj);
                // Each switch is set to its flag exactly, on or off; no compulsory switch is set
                // here.
                owner.getBinding115().getPerformanceCookieSwitch().setChecked(cookieSelectionState.isPerformanceCookieEnabled);
                owner.getBinding115().getFunctionalCookieSwitch().setChecked(cookieSelectionState.isFunctionalCookieEnabled);
                owner.getBinding115().getAdvertisingCookieSwitch().setChecked(cookieSelectionState.isAdvertisingCookieEnabled);
                return unit;
            } default: {
                PolicyViewState policyViewState = (PolicyViewState) this.value;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Every text is replaced each time, so an empty field in the state blanks its
                // view.
                owner.getBinding115().getCookieSettingsText().setText(policyViewState.getCookieSettings());
                owner.getBinding115().getCompulsoryCookieText().setText(policyViewState.getCompulsoryCookie());
                owner.getBinding115().getPerformanceCookieText().setText(policyViewState.getPerformanceCookie());
                owner.getBinding115().getFunctionalCookieText().setText(policyViewState.getFunctionalCookie());
                owner.getBinding115().getAdvertisingCookieText().setText(policyViewState.getAdvertisingCookie());
                owner.getBinding115().getCompulsoryCookieBodyText().setText(policyViewState.getCompulsoryCookieBody());
                owner.getBinding115().getPerformanceCookieBodyText().setText(policyViewState.getPerformanceCookieBody());
                owner.getBinding115().getFunctionalCookieBodyText().setText(policyViewState.getFunctionalCookieBody());
                owner.getBinding115().getAdvertisingCookieBodyText().setText(policyViewState.getAdvertisingCookieBody());
                owner.getBinding115().getAcceptAllCookiesText().setText(policyViewState.getAcceptAllCookies());
                owner.getBinding115().getConfirmMyChoicesText().setText(policyViewState.getConfirmMyChoices());
                return unit;
            }
        }
    }
}
