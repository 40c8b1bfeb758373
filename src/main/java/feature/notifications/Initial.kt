/*
 * Holds the notification dialog's header text and its button label.
 */
package feature.notifications

data class Initial(
    val headerText: String,
    val openNotificationButton: String
)
