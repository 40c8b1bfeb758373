/*
 * Dismiss listener that ProfileClickAction attaches to the birth-date picker; its callback touches
 * only EditUserInfoFragment.bindingProperties and the default locale and changes no state.
 */
package app.checkout.editinfo;

import android.content.DialogInterface;
import java.util.Locale;
import kotlin.reflect.KProperty;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		KProperty[] kPropertyArr = EditUserInfoFragment.bindingProperties;
		Locale.getDefault();
	}
}
