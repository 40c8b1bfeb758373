/*
 * Date-set callback for the birth-date picker that ProfileClickAction opens; it writes the chosen
 * date into the fragment's birth-date field as day.month.year text.
 */
package app.checkout.editinfo;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import kotlin.reflect.KProperty;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

	public final EditUserInfoFragment owner;

	public DateSetListener(EditUserInfoFragment editUserInfoFragment) {
		this.owner = editUserInfoFragment;
	}

	@Override
	public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
		KProperty[] kPropertyArr = EditUserInfoFragment.bindingProperties;
		Calendar calendarInstance = Calendar.getInstance();
		// DatePicker reports a zero-based month, which is what Calendar.set takes, so i2 is passed
		// unchanged; 15 March 1990 arrives as (1990, 2, 15).
		calendarInstance.set(i, i2, i3);
		// Fixed pattern and Locale.US, so 15 March 1990 becomes 15.03.1990.
		this.owner.getBinding().birthDateInput.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(calendarInstance.getTime()));
	}
}
