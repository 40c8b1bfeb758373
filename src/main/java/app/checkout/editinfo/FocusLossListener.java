/*
 * Focus listener shared by three text fields of EditUserInfoFragment and told apart by index. When
 * a field loses focus it reads that field's current validation error from the view model's latest
 * state and sends it, with the field's label, as a LogError event.
 */
package app.checkout.editinfo;

import android.view.View;
import kotlin.reflect.KProperty;

public final class FocusLossListener implements View.OnFocusChangeListener {

	public final int index;
	public final EditUserInfoFragment owner;

	public FocusLossListener(EditUserInfoFragment owner, int i) {
		this.index = i;
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View view, boolean z) {
		int i = this.index;
		EditUserInfoFragment editUserInfoFragment = this.owner;
		// Index 0 is the surname field, 1 the email field, and any other index the name field.
		switch (i) {
			case 0:
				KProperty[] kPropertyArr = EditUserInfoFragment.bindingProperties;
				// Only focus loss (z false) sends an event; gaining focus does nothing.
				if (!z) {
					editUserInfoFragment.getViewModel().handleUserEvent(new LogError("Soyad", ((EditUserInfoState) editUserInfoFragment.getViewModel().userInfoState.flow.getValue()).surnameError));
				}
				break;
			case 1:
				KProperty[] kPropertyArr2 = EditUserInfoFragment.bindingProperties;
				if (!z) {
					editUserInfoFragment.getViewModel().handleUserEvent(new LogError("E-Posta", ((EditUserInfoState) editUserInfoFragment.getViewModel().userInfoState.flow.getValue()).emailError));
				}
				break;
			default:
				KProperty[] kPropertyArr3 = EditUserInfoFragment.bindingProperties;
				if (!z) {
					editUserInfoFragment.getViewModel().handleUserEvent(new LogError("Ad", ((EditUserInfoState) editUserInfoFragment.getViewModel().userInfoState.flow.getValue()).nameError));
				}
				break;
		}
	}
}
