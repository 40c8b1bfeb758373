package checkout.notifications

/** What the user does on the notifications screen. */
sealed interface NotificationAction : SearchAction {
    /** The search text changed; an empty query shows every notification. */
    data class FilterChanged(val query: String) : NotificationAction

    /** The header's back button. */
    object BackTap : NotificationAction

    /** A notification in the list was tapped. */
    data class NotificationTap(val notificationId: Long) : NotificationAction
}

/** Clears the search. */
object ClearSearchAction : SearchAction
