/*
 * A permission change event that carries only the new birth date string.
 */
package app.checkout.editinfo

internal data class OnBirthDateChange(val birthDate: String) : PermissionChange
