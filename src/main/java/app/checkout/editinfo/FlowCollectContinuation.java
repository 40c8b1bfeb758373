/*
 * Suspension state for HelpContentLoader.loadPersonalDataForm, keeping the loader, an
 * EditUserInfoViewState, three flags and the resume result across suspensions.
 */
package app.checkout.editinfo;

import help.HelpContentLoader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

	public final HelpContentLoader owner;
	public EditUserInfoViewState model;
	public boolean firstFlag;
	public boolean secondFlag;
	public boolean thirdFlag;
	public Object result;
	public int resultState;

	public FlowCollectContinuation(HelpContentLoader helpContentLoader, ContinuationImpl continuation) {
		super(continuation);
		this.owner = helpContentLoader;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		// Passes null for the first argument and this object, whose saved fields carry the values
		// across the resume.
		return this.owner.loadPersonalDataForm(null, this);
	}
}
