/*
 * A coroutine continuation that, once resumed, records what it resumed with and calls
 * UserInfoUseCase.buildUserInfoModel again, passing itself as the continuation.
 */
package continuation;

import app.usecase.UserInfoUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.userinfo.UserInfo;

public final class SuspendContinuation extends ContinuationImpl {
    public final UserInfoUseCase suspendFunction;
    public UserInfo job;
    public Object result;
    public int stateIndex;
    public int counter;
    public int pendingCount;
    public int flags;

    public SuspendContinuation(UserInfoUseCase multiRoleHolder, ContinuationImpl coroutineContinuation) {
        super(coroutineContinuation);
        suspendFunction = multiRoleHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set here; the other bits of flags keep their values.
        flags |= Integer.MIN_VALUE;
        // Null goes in as the first two arguments. Whatever buildUserInfoModel returns is handed
        // straight back to the caller.
        return suspendFunction.buildUserInfoModel(null, null, this);
    }
}
