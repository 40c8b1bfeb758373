package notificationdata

import android.util.Log
import app.common3.BranchingSuspendLambda
import app.messagecenter.MessageCenterRepository
import kotlinx.coroutines.runBlocking

/**
 * The notifications that the app keeps: the Insider SDK's message centre (its pushes of the last
 * 14 days, at most 100, as the merged message centre query asks for them: BranchingSuspendLambda
 * kind 10), as the notifications screen reads them. A failed query reads as none.
 */
class MessageCenterNotifications : NotificationDataSource, MessageCenterRepository {
    override val failureHandler = MessageCenterRepository.FailureHandler {}

    override val logger = MessageCenterRepository.Logger { Log.w("MessageCenter", it) }

    override fun getNotifications(): String =
        (runBlocking { BranchingSuspendLambda(this@MessageCenterNotifications, 0, 10).invoke(null) } as String).ifEmpty { "[]" }
}
