package fs

import analytics.AnalyticsTracker
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belrator.android.R
import com.lcw.pushkit.domain.model.PushKitRemoteMessage
import network.headers.TokenStore

/**
 * The push services' token registration: a new device token is kept in [tokenStore], whose value
 * every request carries as its X-FCM-Token header.
 */
class RequestSigner(
    private val analyticsTracker: AnalyticsTracker,
    private val tokenStore: TokenStore,
) {
    fun registerToken(token: String) {
        tokenStore.tokenValue = token
    }

    /**
     * Shows [message] as a notification with its title and text; a tap opens the app's launcher
     * activity with the message's "deeplink" as the intent's data, which the app then follows.
     */
    fun showNotification(context: Context, message: PushKitRemoteMessage) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.push_channel_name))
                .build(),
        )
        val id = System.currentTimeMillis().toInt()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.setData(message.data["deeplink"]?.let { Uri.parse(it) })
            ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(message.notification.title)
            .setContentText(message.notification.message)
            .setAutoCancel(true)
            .setContentIntent(
                intent?.let {
                    PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                },
            )
            .build()
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "push"
    }
}
