/*
 * Immutable event holding the typed password text and whether it came from the verify field. It
 * has value equality, so two events are equal exactly when both fields match.
 */
package app.resetpassword;

public final class OnPasswordChange implements ResetPasswordEvent {
    public final String password;
    public final boolean isPasswordCheck;
    public OnPasswordChange(String password, boolean isPasswordCheck) {
        this.password = password;
        this.isPasswordCheck = isPasswordCheck;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnPasswordChange) {
                OnPasswordChange onPasswordChange = (OnPasswordChange) obj;
                // A null password would throw here and in hashCode.
                if (this.password.equals(onPasswordChange.password) && this.isPasswordCheck == onPasswordChange.isPasswordCheck) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two fields in the usual 31-multiplier form, so equal events always hash
        // alike.
        return Boolean.hashCode(this.isPasswordCheck) + (this.password.hashCode() * 31);
    }

    public String toString() {
        return "OnPasswordChange(password=" + this.password + ", isPasswordCheck=" + this.isPasswordCheck + ')';
    }
}
