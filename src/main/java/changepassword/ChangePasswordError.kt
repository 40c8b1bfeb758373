package changepassword

/** An error of the password change to show on the screen. */
data class ChangePasswordError(val message: String) : ChangePasswordEffect
