/*
 * Edit event that carries only a message string and no profile data.
 */
package app.profile

internal data class ShowCreateError(
   val message: String
) : ProfileEditEvent
