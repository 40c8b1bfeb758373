/*
 * Holds whether a logout succeeded as a nullable flag, with equality and hash based only on that
 * flag, a hash of 0 for null, and a readable text form.
 */
package app.auth4

class LogoutResult (val isLogoutSuccess: Boolean?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutResult) return false
        if (isLogoutSuccess != other.isLogoutSuccess) return false
        return true
    }

    override fun hashCode(): Int {
        val result = isLogoutSuccess?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "Logout(" +
            "isLogoutSuccess=$isLogoutSuccess" +
            ")"
    }
}
