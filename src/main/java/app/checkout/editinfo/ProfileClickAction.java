/*
 * Click handlers for EditUserInfoFragment gathered into one Function0, with index picking the
 * action: send a singleton event to the view model, finish the screen, pack the form into a save
 * event, or open the birth-date picker. Each branch returns Unit. The save branch reads every
 * input from the fragment's binding at click time, and the picker branch takes its start date from
 * the view model's current state.
 */
package app.checkout.editinfo;

import android.app.DatePickerDialog;
import app.text.StringUtils;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ProfileClickAction implements Function0 {

	public final int index;
	public final EditUserInfoFragment owner;

	public ProfileClickAction(EditUserInfoFragment owner, int i) {
		this.index = i;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		int i = this.index;
		Unit unit = Unit.INSTANCE;
		EditUserInfoFragment editUserInfoFragment = this.owner;
		switch (i) {
			case 0:
				KProperty[] kPropertyArr = EditUserInfoFragment.bindingProperties;
				// Index 0 forwards the AddressRepository singleton as a user event.
				editUserInfoFragment.getViewModel().handleUserEvent(AddressRepository.INSTANCE);
				break;
			case 1:
				KProperty[] kPropertyArr2 = EditUserInfoFragment.bindingProperties;
				// Indices 1 and 2 behave the same: both only call finishWithResult.
				editUserInfoFragment.finishWithResult();
				break;
			case 2:
				KProperty[] kPropertyArr3 = EditUserInfoFragment.bindingProperties;
				editUserInfoFragment.finishWithResult();
				break;
			case 3:
				KProperty[] kPropertyArr4 = EditUserInfoFragment.bindingProperties;
				// The argument order must match OnSaveClick: email, area code, number, name,
				// surname and birth date, then the email, SMS, call and data permissions. Text
				// fields are trimmed first.
				editUserInfoFragment.getViewModel().handleUserEvent(new OnSaveClick(StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().emailInput.getText())).toString(), editUserInfoFragment.getBinding().phoneInput.getAreaCode(), editUserInfoFragment.getBinding().phoneInput.getPhoneNumber(), StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().nameInput.getText())).toString(), StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().surnameInput.getText())).toString(), StringUtils.trim(String.valueOf(editUserInfoFragment.getBinding().birthDateInput.getText())).toString(), editUserInfoFragment.getBinding().emailPermissionCheckBox.isChecked(), editUserInfoFragment.getBinding().smsPermissionCheckBox.isChecked(), editUserInfoFragment.getBinding().callPermissionCheckBox.isChecked(), editUserInfoFragment.getBinding().dataPermissionCheckBox.isChecked()));
				break;
			case 4:
				KProperty[] kPropertyArr5 = EditUserInfoFragment.bindingProperties;
				Calendar calendarInstance = Calendar.getInstance();
				// Year, month and day come from the modified profile; -1 marks an unset part,
				// which falls back to today's value for that part alone.
				int i2 = ((EditUserInfoState) editUserInfoFragment.getViewModel().userInfoState.flow.getValue()).modifiedUserInfoUiModel.year;
				if (i2 == -1) {
					KProperty[] kPropertyArr6 = EditUserInfoFragment.bindingProperties;
					i2 = calendarInstance.get(1);
				}
				int i3 = ((EditUserInfoState) editUserInfoFragment.getViewModel().userInfoState.flow.getValue()).modifiedUserInfoUiModel.month;
				if (i3 == -1) {
					KProperty[] kPropertyArr7 = EditUserInfoFragment.bindingProperties;
					// The stored month is one-based while Calendar's is zero-based, hence +1 here
					// and -1 in the set call below.
					i3 = calendarInstance.get(2) + 1;
				}
				int i4 = ((EditUserInfoState) editUserInfoFragment.getViewModel().userInfoState.flow.getValue()).modifiedUserInfoUiModel.dayOfMonth;
				if (i4 == -1) {
					KProperty[] kPropertyArr8 = EditUserInfoFragment.bindingProperties;
					i4 = calendarInstance.get(5);
				}
				// A stored 1990/3/15 becomes Calendar (1990, 2, 15); with nothing stored, the
				// start date is today.
				calendarInstance.set(i2, i3 - 1, i4);
				// the latest selectable birth date is 18 years before today
				Calendar calendarInstance2 = Calendar.getInstance();
				calendarInstance2.add(1, -18);
				// If the start date falls after the cutoff it is moved to the cutoff, so with
				// nothing stored (today) the picker opens exactly 18 years back.
				if (calendarInstance.after(calendarInstance2)) {
					calendarInstance.setTime(calendarInstance2.getTime());
				}
				DatePickerDialog datePickerDialog = new DatePickerDialog(editUserInfoFragment.requireContext(), new DateSetListener(editUserInfoFragment), calendarInstance.get(1), calendarInstance.get(2), calendarInstance.get(5));
				// The same cutoff caps the picker, so no date later than today minus 18 years can
				// be chosen.
				datePickerDialog.getDatePicker().setMaxDate(calendarInstance2.getTimeInMillis());
				datePickerDialog.show();
				datePickerDialog.setOnDismissListener(new DialogDismissListener());
				break;
			case 5:
				KProperty[] kPropertyArr9 = EditUserInfoFragment.bindingProperties;
				// Index 5 sends the CardPointInfo singleton; any other index sends
				// DiffItemCallback.
				editUserInfoFragment.getViewModel().handleUserEvent(CardPointInfo.INSTANCE);
				break;
			default:
				KProperty[] kPropertyArr10 = EditUserInfoFragment.bindingProperties;
				editUserInfoFragment.getViewModel().handleUserEvent(DiffItemCallback.INSTANCE);
				break;
		}
		return unit;
	}
}
