/*
 * Two collectors share this class, chosen by kind. Kind 0 receives a RegisteredCustomer and sends
 * an email or phone error to the register form. Kind 1 receives a FenriLixList and finds the entry
 * for the current country. It copies that entry's area code, format and regex, together with the
 * whole list, into both the register and login states. create makes a fresh instance of the same
 * kind holding the input, and invoke runs it at once, so neither branch suspends.
 */
package app.auth3;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.coroutines.internal.LambdaBase;
import app.locale.CountrySettings;
import app.register.RegisterViewState;
import app.register.SetEmailError;
import app.register.SetPhoneError;
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList;
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import validation.model.RegisteredCustomer;
import validation.model.RegisteredValidationEnum;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class GeoPhoneSelectionCoroutine extends LambdaBase implements Function2<Object, Object, Object> {

    public final int kind;
    public final AuthViewModel viewModel;
    /**
     * The value handed to create; invokeSuspend casts it to the type its kind expects.
     */
    public Object input;

    public GeoPhoneSelectionCoroutine(AuthViewModel authViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                GeoPhoneSelectionCoroutine geoPhoneSelectionCoroutine = new GeoPhoneSelectionCoroutine(this.viewModel, continuation, 0);
                geoPhoneSelectionCoroutine.input = obj;
                return geoPhoneSelectionCoroutine;
            default:
                GeoPhoneSelectionCoroutine geoPhoneSelectionCoroutine2 = new GeoPhoneSelectionCoroutine(this.viewModel, continuation, 1);
                geoPhoneSelectionCoroutine2.input = obj;
                return geoPhoneSelectionCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast by kind before create, so a wrong type fails here with
        // ClassCastException instead of in invokeSuspend.
        switch (this.kind) {
            case 0:
                GeoPhoneSelectionCoroutine geoPhoneSelectionCoroutine = (GeoPhoneSelectionCoroutine) create((RegisteredCustomer) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                geoPhoneSelectionCoroutine.invokeSuspend(unit);
                return unit;
            default:
                GeoPhoneSelectionCoroutine geoPhoneSelectionCoroutine2 = (GeoPhoneSelectionCoroutine) create((FenriLixList) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                geoPhoneSelectionCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AuthViewModel authViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                RegisteredCustomer registeredCustomer = (RegisteredCustomer) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only the EMAIL validation kind gives an email error; any other value, including
                // null, gives a phone error with the same message.
                Object setEmailError = registeredCustomer.registeredValidationEnum == RegisteredValidationEnum.EMAIL ? new SetEmailError(registeredCustomer.message) : new SetPhoneError(registeredCustomer.message);
                // trySend does not suspend, and its result is ignored.
                authViewModel.countryListChannel.trySend(setEmailError);
                return Unit.INSTANCE;
            default:
                FenriLixList fenriLixList = (FenriLixList) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList = fenriLixList.fenriLixList;
                FenriLixUiModel fenriLixUiModel = null;
                int size = arrayList.size();
                int i = 0;
                // first entry of the current country
                while (i < size) {
                    FenriLixUiModel candidate = (FenriLixUiModel) arrayList.get(i);
                    i++;
                    // The current country id is read again for each candidate, and countryHelper
                    // must be a CountrySettings or the cast throws.
                    if (candidate.countryId == ((CountrySettings) authViewModel.countryHelper).getCurrentCountryId()) {
                        fenriLixUiModel = candidate;
                        break;
                    }
                }
                FenriLixUiModel fenriLixUiModel2 = fenriLixUiModel;
                // If no entry matches, neither state is touched and Unit is returned.
                if (fenriLixUiModel2 != null) {
                    MutableStateFlow mutableRegisterState = authViewModel.mutableRegisterState;
                    while (true) {
                        Object value2 = mutableRegisterState.getValue();
                        RegisterViewState registerViewState = (RegisterViewState) value2;
                        String phoneAreaCode = fenriLixUiModel2.phoneAreaCode;
                        String patternFormat = fenriLixUiModel2.patternFormat;
                        String phoneRegex = fenriLixUiModel2.phoneRegex;
                        Object obj2 = value2;
                        // The area code fills two positions of copyWith, next to the regex, the
                        // format and the whole list; the trailing -1 and 16749375 are passed as
                        // they stand. The loop retries until compareAndSet lands on an unchanged
                        // value.
                        if (mutableRegisterState.compareAndSet(obj2, RegisterViewState.copyWith(registerViewState, false, phoneAreaCode, phoneAreaCode, phoneRegex, patternFormat, arrayList, false, false, false, false, false, -1, 16749375))) {
                            break;
                        }
                    }
                    // The login state is updated after the register state, in a separate loop, so
                    // for a moment a reader can see the new register values alongside the old
                    // login values.
                    MutableStateFlow mutableLoginState = authViewModel.mutableLoginState;
                    while (true) {
                        Object value3 = mutableLoginState.getValue();
                        LoginViewState loginViewState = (LoginViewState) value3;
                        String phoneAreaCode2 = fenriLixUiModel2.phoneAreaCode;
                        String patternFormat2 = fenriLixUiModel2.patternFormat;
                        String phoneRegex2 = fenriLixUiModel2.phoneRegex;
                        Object obj3 = value3;
                        // The argument order differs from the register update: here the regex
                        // comes before the format.
                        if (mutableLoginState.compareAndSet(obj3, LoginViewState.copyWith(loginViewState, phoneAreaCode2, phoneRegex2, patternFormat2, arrayList, false, false, false, null, -253755393, 15))) {
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
