/*
 * Carries the surname text sent on each surname field change.
 */
package app.checkout.editinfo

data class OnSurnameChange(
    val surname: String
) : PermissionChange
