/*
 * Suspension state for EditUserInfoViewModel.updateGeoBlockingState. Its fields keep the email,
 * name, phone, a StateFlow, an EditUserInfoState, a validation config, an index and the resume
 * result while that method is suspended.
 */
package app.checkout.editinfo;

import kotlinx.coroutines.flow.StateFlow;
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidationSaveState extends ContinuationImpl {

	public final EditUserInfoViewModel owner;
	public Object value;
	public String email;
	public StateFlow flow;
	public EditUserInfoState uiState;
	public int index;
	public ValidationConfigUiModel model;
	public String name;
	public String phone;
	public Object result;
	public int resultState;

	public ValidationSaveState(EditUserInfoViewModel owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Flags the label with the top bit, then re-enters updateGeoBlockingState with this
		// object.
		this.resultState |= Integer.MIN_VALUE;
		return EditUserInfoViewModel.updateGeoBlockingState(this.owner, this);
	}
}
