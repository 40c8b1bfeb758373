/*
 * Suspension state for EditUserInfoViewModel.collectUserInfo, keeping the owner, the resume result
 * and a label between suspensions.
 */
package app.checkout.editinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectUserInfoState extends ContinuationImpl {

	public final EditUserInfoViewModel owner;
	public Object result;
	public int resultState;

	public CollectUserInfoState(EditUserInfoViewModel owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the label's top bit, then re-enters collectUserInfo with this same object as its
		// continuation.
		this.resultState |= Integer.MIN_VALUE;
		return EditUserInfoViewModel.collectUserInfo(this.owner, this);
	}
}
