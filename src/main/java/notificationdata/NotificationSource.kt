package notificationdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json

/**
 * Where the notifications screen's view model reads its notifications from, under the field names
 * its readers use (the shrunk name they imported, com.google.firebase.messaging.t_2, is the
 * analytics user info's): the stored notifications (b), the Json that decodes them (c) and the
 * dispatcher the read runs on (e).
 */
class NotificationSource(
    @JvmField val b: NotificationDataSource,
    @JvmField val c: Json,
    @JvmField val e: CoroutineDispatcher,
)
