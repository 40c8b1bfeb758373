/*
 * Value object for a successful auth result, recording whether it came from registration and from
 * the Elsiva login. Equality and hashing use both flags.
 */
package app.auth3;

public final class SetResultSuccess implements SetResult {

    public final boolean isRegister;
    public final boolean isFromElsivaLogin;

    public SetResultSuccess(boolean z, boolean z2) {
        this.isRegister = z;
        this.isFromElsivaLogin = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetResultSuccess)) {
            return false;
        }
        SetResultSuccess setResultSuccess = (SetResultSuccess) obj;
        return this.isRegister == setResultSuccess.isRegister && this.isFromElsivaLogin == setResultSuccess.isFromElsivaLogin;
    }

    @Override
    public final int hashCode() {
        // For example, isRegister true and isFromElsivaLogin false give 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isFromElsivaLogin) + (Boolean.hashCode(this.isRegister) * 31);
    }

    @Override
    public final String toString() {
        return "SetResultSuccess(isRegister=" + this.isRegister + ", isFromElsivaLogin=" + this.isFromElsivaLogin + ")";
    }
}
