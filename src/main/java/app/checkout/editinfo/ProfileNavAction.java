/*
 * Dialog callbacks for EditUserInfoFragment, chosen by index, each forwarding one user event to
 * the view model and returning Unit.
 */
package app.checkout.editinfo;

import app.text.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileNavAction implements Function0 {

	public final int index;
	public final EditUserInfoFragment owner;

	public ProfileNavAction(EditUserInfoFragment owner, int i) {
		this.index = i;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 1:
				EditUserInfoFragment editUserInfoFragment = this.owner;
				// Builds the event from trimmed email, name, surname and birth-date text, the
				// phone's area code and number, and the four checkbox states, in the same argument
				// order the save button uses for OnSaveClick.
				editUserInfoFragment.getViewModel().handleUserEvent(new OnUnsavedInfoDialogSaveClick(StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().emailInput.getText())).toString(), editUserInfoFragment.getBinding().phoneInput.getAreaCode(), editUserInfoFragment.getBinding().phoneInput.getPhoneNumber(), StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().nameInput.getText())).toString(), StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().surnameInput.getText())).toString(), StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().birthDateInput.getText())).toString(), editUserInfoFragment.getBinding().emailPermissionCheckBox.isChecked(), editUserInfoFragment.getBinding().smsPermissionCheckBox.isChecked(), editUserInfoFragment.getBinding().callPermissionCheckBox.isChecked(), editUserInfoFragment.getBinding().dataPermissionCheckBox.isChecked()));
				break;
			case 0:
				// Index 0 sends the ServiceCallContinuation singleton; any index other than 0 or 1
				// sends RegisterFragment.
				this.owner.getViewModel().handleUserEvent(ServiceCallContinuation.INSTANCE);
				break;
			default:
				this.owner.getViewModel().handleUserEvent(RegisterFragment.INSTANCE);
				break;
		}
		return Unit.INSTANCE;
	}
}
