/*
 * Turns an ErrorDetail from a failed auth call into effects on the AuthViewModel: a slide-down
 * error on its shared event flow and, in most kinds, an analytics error event. The kind number
 * picks the variant. invoke makes a fresh instance of the same kind, stores the error and the
 * caller's continuation in it, and runs its invokeSuspend at once. No branch suspends, so each
 * call finishes synchronously and returns Unit.
 */
package app.auth3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import analytics.events4.GuestLoginErrorEvent;
import analytics.events4.RegisterErrorEvent;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import result.ErrorDetail;
import kotlin.ResultKt;

public final class ErrorHandlingCoroutine extends LambdaBase implements Function3<Object, Object, Object, Object> {

    /**
     * Picks the branch in both invoke and invokeSuspend. Kinds 0 and 2 emit and track a guest
     * login error. Kind 1 only emits, and only for codes 2004 and 2070. Any other value emits and
     * tracks a register error.
     */
    public final int kind;
    public final AuthViewModel viewModel;
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs; invokeSuspend reads it
     * without a null check.
     */
    public ErrorDetail error;

    public ErrorHandlingCoroutine(AuthViewModel authViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ErrorHandlingCoroutine errorHandlingCoroutine = new ErrorHandlingCoroutine(this.viewModel, (Continuation) obj3, 0);
                errorHandlingCoroutine.error = (ErrorDetail) obj2;
                Unit unit = Unit.INSTANCE;
                errorHandlingCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ErrorHandlingCoroutine errorHandlingCoroutine2 = new ErrorHandlingCoroutine(this.viewModel, (Continuation) obj3, 1);
                errorHandlingCoroutine2.error = (ErrorDetail) obj2;
                Unit unit2 = Unit.INSTANCE;
                errorHandlingCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ErrorHandlingCoroutine errorHandlingCoroutine3 = new ErrorHandlingCoroutine(this.viewModel, (Continuation) obj3, 2);
                errorHandlingCoroutine3.error = (ErrorDetail) obj2;
                Unit unit3 = Unit.INSTANCE;
                errorHandlingCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                ErrorHandlingCoroutine errorHandlingCoroutine4 = new ErrorHandlingCoroutine(this.viewModel, (Continuation) obj3, 3);
                errorHandlingCoroutine4.error = (ErrorDetail) obj2;
                Unit unit4 = Unit.INSTANCE;
                errorHandlingCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Fallback used when the error has no message, so the emitted event never gets null text.
        String str = "";
        switch (this.kind) {
            case 0:
                ErrorDetail errorDetail = this.error;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure result, before any event is sent.
                ResultKt.throwOnFailure(obj);
                AuthViewModel authViewModel = this.viewModel;
                MutableSharedFlow channel = authViewModel.mutableEvents;
                String message = errorDetail.getMessage();
                if (message != null) {
                    str = message;
                }
                // The boolean from tryEmit is ignored, so an event the flow does not accept is not
                // retried.
                channel.tryEmit(new ShowSlideDownError(str));
                String message2 = errorDetail.getMessage();
                // The message is read again for tracking, with the same empty-string fallback.
                authViewModel.effectSender.track(new GuestLoginErrorEvent(message2 != null ? message2 : ""));
                return Unit.INSTANCE;
            case 1:
                ErrorDetail detail = this.error;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AuthViewModel authViewModel2 = this.viewModel;
                Integer code = detail.getCode();
                // Only codes 2004 and 2070 show an error here, and this kind sends no analytics.
                // For example, code 2070 emits the message, while code 2081 or a null code returns
                // Unit with no effect.
                if ((code != null && code.intValue() == 2004) || (code != null && code.intValue() == 2070)) {
                    MutableSharedFlow channel2 = authViewModel2.mutableEvents;
                    String message3 = detail.getMessage();
                    if (message3 != null) {
                        str = message3;
                    }
                    channel2.tryEmit(new ShowSlideDownError(str));
                }
                return Unit.INSTANCE;
            case 2:
                ErrorDetail detail2 = this.error;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AuthViewModel authViewModel3 = this.viewModel;
                MutableSharedFlow channel3 = authViewModel3.mutableEvents;
                String message4 = detail2.getMessage();
                if (message4 != null) {
                    str = message4;
                }
                channel3.tryEmit(new ShowSlideDownError(str));
                String message5 = detail2.getMessage();
                authViewModel3.effectSender.track(new GuestLoginErrorEvent(message5 != null ? message5 : ""));
                return Unit.INSTANCE;
            default:
                ErrorDetail errorDetail2 = this.error;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AuthViewModel authViewModel4 = this.viewModel;
                MutableSharedFlow channel4 = authViewModel4.mutableEvents;
                String message6 = errorDetail2.getMessage();
                if (message6 != null) {
                    str = message6;
                }
                channel4.tryEmit(new ShowSlideDownError(str));
                String message7 = errorDetail2.getMessage();
                // Same steps as the guest branches, except the analytics event is a
                // RegisterErrorEvent.
                authViewModel4.effectSender.track(new RegisterErrorEvent(message7 != null ? message7 : ""));
                return Unit.INSTANCE;
        }
    }
}
