/*
 * Profile event carrying the new name as a plain, non-null string.
 */
package app.profile

internal data class OnProfileNameChanged(
   val name: String
) : ProfileEvent
