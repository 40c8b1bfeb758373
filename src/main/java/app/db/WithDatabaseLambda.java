package app.db;

import app.sql.SqlStatement;
import app.util6.SecurityUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block that prepares a statement for sql on the PaymentExecutor's connection, hands it to
 * block, and closes it whether block returns or throws, returning block's result.
 */
public final class WithDatabaseLambda extends SuspendLambda implements Function1<Object, Object> {

	public final PaymentExecutor owner;
	public final String sql;
	public final Function1 block;

	public WithDatabaseLambda(PaymentExecutor paymentExecutor, String str, Function1 function1, Continuation continuation) {
		// Arity 1: the lambda's only parameter is its continuation.
		super(1, continuation);
		this.owner = paymentExecutor;
		this.sql = str;
		this.block = function1;
	}

	@Override
	public final Continuation create(Continuation continuation) {
		String str = this.sql;
		Function1 block = this.block;
		return new WithDatabaseLambda(this.owner, str, block, continuation);
	}

	@Override
	public final Object invoke(Object obj) {
		// invoke creates that copy and runs its body at once with Unit as the resume value.
		return ((WithDatabaseLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the value passed in is a failed result, before any statement is prepared.
		ResultKt.throwOnFailure(obj);
		SqlStatement sqlStatementPrepareStatement = this.owner.connection.prepareStatement(this.sql);
		Function1 block = this.block;
		Object objInvoke;
		try {
			objInvoke = block.invoke(sqlStatementPrepareStatement);
		} catch (Throwable th) {
			// close the statement with the failure attached, then rethrow
			try {
				throw th;
			} finally {
				SecurityUtils.closeResource(sqlStatementPrepareStatement, th);
			}
		}
		// On success the statement is closed with no cause before block's result is returned.
		SecurityUtils.closeResource(sqlStatementPrepareStatement, null);
		return objInvoke;
	}
}
