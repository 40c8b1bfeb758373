/*
 * Holds the previous screen label AuthFragment passes to handleAction.
 */
package app.auth3

data class SetPreviousScreenName(val screenName: String) : AuthEvent
