/*
 * Handles an error result from a check-token request (caseId 0) or a reset-password request
 * (caseId 1) by looking at its error code. invoke stores the ErrorDetail in a fresh instance and
 * runs its body at once. For the token check, codes 2052 and 2053 send ViewEventFlow on the view
 * model's events. For the reset, 2052 only sends the event, while 2053 first writes the error
 * message into mutableState and then sends it.
 */
package app.resetpassword;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import request.CheckTokenRequest;
import request.ResetPasswordRequest;
import result.ErrorDetail;

public final class PasswordChangeHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int caseId;
    /**
     * The ErrorDetail that invoke sets before invokeSuspend runs. A null value would throw on
     * getCode.
     */
    public ErrorDetail state;
    public final ResetPasswordViewModel owner;
    public PasswordChangeHandler(ResetPasswordViewModel resetPasswordViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.caseId = i;
        this.owner = resetPasswordViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only obj2 and obj3 are kept on the new instance; the caseId of that instance is fixed by
        // the branch taken.
        switch (this.caseId) {
            case 0:
                CheckTokenRequest checkTokenRequest = (CheckTokenRequest) obj;
                ErrorDetail errorDetail = (ErrorDetail) obj2;
                Continuation continuation = (Continuation) obj3;
                PasswordChangeHandler passwordChangeHandler = new PasswordChangeHandler(this.owner, continuation, 0);
                passwordChangeHandler.state = errorDetail;
                Unit unit = Unit.INSTANCE;
                passwordChangeHandler.invokeSuspend(unit);
                return unit;
            default:
                ResetPasswordRequest resetPasswordRequest = (ResetPasswordRequest) obj;
                ErrorDetail errorDetail2 = (ErrorDetail) obj2;
                Continuation continuation2 = (Continuation) obj3;
                PasswordChangeHandler passwordChangeHandler2 = new PasswordChangeHandler(this.owner, continuation2, 1);
                passwordChangeHandler2.state = errorDetail2;
                Unit resetUnit = Unit.INSTANCE;
                passwordChangeHandler2.invokeSuspend(resetUnit);
                return resetUnit;
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
              ErrorDetail errorDetail = this.state;
              CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
              // invoke always passes Unit, so this rethrow check passes.
              ResultKt.throwOnFailure(obj);
              Integer code = errorDetail.getCode();
              // Code 2070 is ignored; 2052 and 2053 raise the event
              if (code == null || code.intValue() != 2070) {
                  if (code == null || code.intValue() != 2052) {
                      if (code != null && code.intValue() == 2053) {
                          this.owner.events.send(ViewEventFlow.INSTANCE);
                      }
                  } else {
                      this.owner.events.send(ViewEventFlow.INSTANCE);
                  }
              }
              return Unit.INSTANCE;
            default:
              ErrorDetail errorDetail2 = this.state;
              CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
              ResultKt.throwOnFailure(obj);
              Integer resetCode = errorDetail2.getCode();
              // Same code filter as case 0: 2070 and any other unlisted code or a null code do
              // nothing.
              if (resetCode == null || resetCode.intValue() != 2070) {
                  if (resetCode == null || resetCode.intValue() != 2052) {
                      if (resetCode != null && resetCode.intValue() == 2053) {
                          // Reads the current state and retries compareAndSet until no other
                          // writer changed it in between, so concurrent updates are not lost.
                          while (true) {
                              ResetPasswordUiState resetPasswordUiState = (ResetPasswordUiState) this.owner.mutableState.getValue();
                              String message = errorDetail2.getMessage();
                              // A null message becomes an empty string before it is copied into
                              // the state.
                              if (message == null) {
                                  message = "";
                              }
                              // The message is the first explicit argument to copy$default, and
                              // the 508 mask decides which fields keep their old values.
                              if (this.owner.mutableState.compareAndSet(resetPasswordUiState, ResetPasswordUiState.copy$default(resetPasswordUiState, message, false, false, false, false, null, 508))) {
                                  break;
                              }
                          }
                          // The event is sent only after the state update succeeds, so observers
                          // see the new message first.
                          this.owner.events.send(ViewEventFlow.INSTANCE);
                      }
                  } else {
                      this.owner.events.send(ViewEventFlow.INSTANCE);
                  }
              }
                return Unit.INSTANCE;
        }
    }
}
