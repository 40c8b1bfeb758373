/*
 * Carries one message string to collectors of the ProfileEvent stream.
 */
package app.phoneverification

internal data class ShowSlideDownError(val message: String) : ProfileEvent
