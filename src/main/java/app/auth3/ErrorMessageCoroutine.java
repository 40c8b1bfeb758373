/*
 * Handles an ErrorDetail from a login attempt, choosing a UI reaction by error code and always
 * tracking a LoginErrorEvent. Two kinds share the class, and both carry the login input given to
 * the constructor. invoke copies the view model and input into a fresh instance, stores the error
 * and runs invokeSuspend at once. The reactions go to the view model's login state, event flow,
 * city list channel or auth preferences.
 */
package app.auth3;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import analytics.events4.LoginErrorEvent;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import result.ErrorDetail;
import kotlin.ResultKt;

public final class ErrorMessageCoroutine extends LambdaBase implements Function3<Object, Object, Object, Object> {

    public final int kind;
    public final AuthViewModel viewModel;
    /**
     * Text the user entered. Kind 0 passes it as the second argument of
     * ShowOrderWithoutAccountError, and kind 1 passes it as the third.
     */
    public final String loginInput;
    public ErrorDetail error;

    public ErrorMessageCoroutine(AuthViewModel authViewModel, String str, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = authViewModel;
        this.loginInput = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the second argument (the ErrorDetail) and the third (the Continuation) are used;
        // the result of invokeSuspend is dropped and Unit is returned.
        int i = this.kind;
        final AuthViewModel authViewModel = this.viewModel;
        final String str = this.loginInput;
        switch (i) {
            case 0:
                ErrorMessageCoroutine errorMessageCoroutine = new ErrorMessageCoroutine(authViewModel, str, (Continuation) obj3, 0);
                errorMessageCoroutine.error = (ErrorDetail) obj2;
                Unit unit = Unit.INSTANCE;
                errorMessageCoroutine.invokeSuspend(unit);
                return unit;
            default:
                ErrorMessageCoroutine errorMessageCoroutine2 = new ErrorMessageCoroutine(authViewModel, str, (Continuation) obj3, 1);
                errorMessageCoroutine2.error = (ErrorDetail) obj2;
                Unit unit2 = Unit.INSTANCE;
                errorMessageCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        String str = this.loginInput;
        AuthViewModel authViewModel = this.viewModel;
        switch (i) {
            case 0:
                ErrorDetail response = this.error;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str2 = "";
                String message = response.getMessage();
                if (message == null) {
                    message = "";
                }
                Integer code = response.getCode();
                // Code 2055 writes the message into the login state and then offers a
                // ContactFormEvent on the city list channel.
                if (code != null && code.intValue() == 2055) {
                    MutableStateFlow mutableLoginState = authViewModel.mutableLoginState;
                    // retry until the state update wins
                    while (true) {
                        Object value = mutableLoginState.getValue();
                        LoginViewState loginViewState = (LoginViewState) value;
                        String errorMessage = response.getMessage();
                        // compareAndSet succeeds only if no other writer changed the state since
                        // getValue; otherwise the loop reads the new value and builds the copy
                        // again. copyWith gets a null-safe message, and the trailing -1 and 11 are
                        // passed as they stand.
                        if (mutableLoginState.compareAndSet(value, LoginViewState.copyWith(loginViewState, null, null, null, null, false, false, false, errorMessage == null ? "" : errorMessage, -1, 11))) {
                            break;
                        }
                    }
                    authViewModel.cityListChannel.offer(ContactFormEvent.INSTANCE);
                } else if ((code == null || code.intValue() != 2004) && (code == null || code.intValue() != 2081)) {
                    if (code != null && code.intValue() == 2070) {
                        authViewModel.authPreferences.setFlag(true);
                    } else if (code != null && code.intValue() == 2082) {
                        authViewModel.mutableEvents.tryEmit(new ShowOrderWithoutAccountError(message, str, ""));
                    }
                } else {
                    // Codes 2004 and 2081 show the message as a slide-down error.
                    MutableSharedFlow channel = authViewModel.mutableEvents;
                    String message2 = response.getMessage();
                    if (message2 != null) {
                        str2 = message2;
                    }
                    channel.tryEmit(new ShowSlideDownError(str2));
                }
                String message5 = response.getMessage();
                // Reached for every code, including null, so each login error is tracked exactly
                // once.
                authViewModel.effectSender.track(new LoginErrorEvent(message5 != null ? message5 : ""));
                return Unit.INSTANCE;
            default:
                ErrorDetail detail = this.error;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String message3 = detail.getMessage();
                final String message4 = message3 == null ? "" : message3;
                Integer code2 = detail.getCode();
                // Kind 1 shows 2004 and 2070 as slide-down errors and treats 2082 as
                // order-without-account; any other code is only tracked. For example, code 2082
                // with input x emits ShowOrderWithoutAccountError(message, "", x).
                if ((code2 == null || code2.intValue() != 2004) && (code2 == null || code2.intValue() != 2070)) {
                    if (code2 != null && code2.intValue() == 2082) {
                        authViewModel.mutableEvents.tryEmit(new ShowOrderWithoutAccountError(message4, "", str));
                    }
                } else {
                    authViewModel.mutableEvents.tryEmit(new ShowSlideDownError(message4));
                }
                authViewModel.effectSender.track(new LoginErrorEvent(message4));
                return Unit.INSTANCE;
        }
    }
}
