package notificationdata

/** The stored notifications as the merged suspend lambda reads them (kind 25): a JSON list. */
interface NotificationDataSource {
    fun getNotifications(): String
}
