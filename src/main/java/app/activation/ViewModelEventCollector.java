/*
 * Coroutine body that reacts to a value delivered to the OTP view model, with `which` choosing the
 * reaction. create builds a new instance bound to the given continuation, keeping the view model
 * and code but dropping the delivered value, and invoke casts that value to the type expected for
 * the code before calling create and then invokeSuspend with Unit. invokeSuspend first passes its
 * resume value to ResultChecks.throwOnFailure, then reloads the view model state (codes 0, 5 and
 * 6), sends a request-focus event (2 and 4), posts a signup event and then reloads (1), or starts
 * a comment-click handler in the view model scope (3).
 */
package app.activation;

import androidx.lifecycle.ViewModelKt;

import app.account.AccountEvent;
import account.register.GuestRegister;
import app.results.ResultChecks;
import app.signup.SignupEvent;
import app.userinfo.UserInfo;
import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetail;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewModelEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int which;
    public final OtpViewModel viewModel;

    public ViewModelEventCollector(final OtpViewModel viewModel, final Continuation continuation, final int which) {
        // Arity 2 matches the two parameters of invoke: the delivered value and the continuation.
        super(2, continuation);
        this.which = which;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final int which = this.which;
        final OtpViewModel viewModel = this.viewModel;
        switch (which) {
            // Any code outside 0–5 is rebuilt as 6, so an instance made with 9 behaves the same
            // after create, because invokeSuspend's default branch covers both.
            default: {
                return new ViewModelEventCollector(viewModel, continuation, 6);
            }
            case 5: {
                return new ViewModelEventCollector(viewModel, continuation, 5);
            }
            case 4: {
                return new ViewModelEventCollector(viewModel, continuation, 4);
            }
            case 3: {
                return new ViewModelEventCollector(viewModel, continuation, 3);
            }
            case 2: {
                return new ViewModelEventCollector(viewModel, continuation, 2);
            }
            case 1: {
                return new ViewModelEventCollector(viewModel, continuation, 1);
            }
            case 0: {
                return new ViewModelEventCollector(viewModel, continuation, 0);
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int which = this.which;
        switch (which) {
            default: {
                // The default code expects an AccountEvent; a value of another type makes this
                // cast throw ClassCastException.
                return ((ViewModelEventCollector)this.create((AccountEvent)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((ViewModelEventCollector)this.create((UserInfo)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((ViewModelEventCollector)this.create((UserInfo)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                // Code 3 receives a FlowCollector rather than an event value, and it too is
                // discarded by create.
                return ((ViewModelEventCollector)this.create((kotlinx.coroutines.flow.FlowCollector)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((ViewModelEventCollector)this.create((ChangePasswordUiModel)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ViewModelEventCollector)this.create((GuestRegister)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: {
                return ((ViewModelEventCollector)this.create((OrderDetail)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int which = this.which;
        final Unit instance = Unit.INSTANCE;
        final OtpEventRequestFocus requestFocus = OtpEventRequestFocus.INSTANCE;
        final OtpViewModel viewModel = this.viewModel;
        switch (which) {
            default: {
                final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // This check runs before any work, so a resume value that
                // ResultChecks.throwOnFailure rejects never reaches reloadState.
                ResultChecks.throwOnFailure(o);
                OtpViewModel.reloadState(viewModel);
                return instance;
            }
            case 5: {
                final CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(o);
                OtpViewModel.reloadState(viewModel);
                return instance;
            }
            case 4: {
                final CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(o);
                // Sends the shared request-focus singleton on eventChannel46; code 2 does the same
                // for a change-password result.
                viewModel.eventChannel46.send(requestFocus);
                return instance;
            }
            case 3: {
                final CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(o);
                // Passes the view model scope, null, a new CommentClickHandler created with a null
                // continuation, and 3 to sw0.a0_2.y.
                sw0.a0_2.y(ViewModelKt.getViewModelScope(viewModel), null, new CommentClickHandler(viewModel, null, 0), 3);
                return instance;
            }
            case 2: {
                final CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(o);
                viewModel.eventChannel46.send(requestFocus);
                return instance;
            }
            case 1: {
                final CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(o);
                // The signup event is posted before the state reload, so it goes out even if
                // reloadState throws.
                viewModel.uiEventSink.post(SignupEvent.INSTANCE);
                OtpViewModel.reloadState(viewModel);
                return instance;
            }
            case 0: {
                final CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(o);
                OtpViewModel.reloadState(viewModel);
                return instance;
            }
        }
    }
}
