/*
 * Carries the navigation argument's message when the typed number fails validation.
 */
package app.phoneverification

internal data class SetPhoneError(val phoneError: String) : ProfileEvent
