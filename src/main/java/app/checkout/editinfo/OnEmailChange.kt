/*
 * A permission change event that carries only the new email string.
 */
package app.checkout.editinfo

internal data class OnEmailChange(val email: String) : PermissionChange
