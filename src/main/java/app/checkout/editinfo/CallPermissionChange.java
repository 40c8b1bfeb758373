/*
 * Immutable user event carrying the call-permission toggle's new state, passed to
 * EditUserInfoViewModel as a PermissionChange so the view model can tell it apart from the other
 * toggles by its type.
 */
package app.checkout.editinfo;

import app.util7.ViewHelpers;

public final class CallPermissionChange implements PermissionChange {

	public final boolean status;

	/** The toggle's new state, under the name EditUserInfoViewModel reads it by. */
	public final boolean isChecked() {
		return status;
	}

	public CallPermissionChange(boolean z) {
		this.status = z;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CallPermissionChange)) {
			return false;
		}
		// Value equality: two events match only when both hold the same status, which keeps equals
		// consistent with the Boolean-based hashCode.
		return this.status == ((CallPermissionChange) obj).status;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.status);
	}

	@Override
	public final String toString() {
		return ViewHelpers.concatBoolean("OnCallPermissionChange(status=", ")", this.status);
	}
}
