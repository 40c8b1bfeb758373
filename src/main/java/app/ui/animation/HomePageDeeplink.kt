/*
 * An immutable pair of superAppId and viewKey with value-based equality.
 */
package app.ui.animation

data class HomePageDeeplink(
    val superAppId: Long,
    val viewKey: String
)
