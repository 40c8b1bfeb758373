package com.belrator.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.lcw.pushkit.data.gms.GmsMessagingService
import com.lcw.pushkit.data.hms.HmsMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A push message, delivered to the manifest's messaging service as Firebase delivers it, shows a
 * notification with its title and text; a tap on it brings the app back with the message's link,
 * which opens the product's detail page. The device token Firebase hands the service goes to the
 * server with the app's requests. Huawei's Push Kit service, beside it, shows its message the same way.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class PushTest {

    @Test
    fun aPushMessagesNotificationOpensItsLink() {
        // The tutorial, skipped; then the app goes to the background (home button).
        val app = StartProgram.launch()
        app.get().findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(1)
        app.pause().stop()

        val service = Robolectric.buildService(GmsMessagingService::class.java).create().get()
        service.onNewToken("push-token-1")
        service.onMessageReceived(
            RemoteMessage.Builder("shop@fcm.googleapis.com")
                .addData("title", "New in: shirts")
                .addData("message", "The slim fit cotton shirt is here")
                .addData("deeplink", "https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")
                .build(),
        )

        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("New in: shirts", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("The slim fit cotton shirt is here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap: the notification's intent reaches the app's activity, which comes back.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(app.get().javaClass.name, tap.component!!.className)
        app.newIntent(tap).restart().resume()
        StartProgram.settle(2)
        // The server's answer takes a moment of real time.
        var texts = StartProgram.screenTexts(app.get().window.decorView)
        repeat(20) {
            if ("Slim fit cotton shirt" !in texts) {
                StartProgram.settle(1)
                texts = StartProgram.screenTexts(app.get().window.decorView)
            }
        }
        assertTrue(texts.toString(), "Add to Basket" in texts && "Slim fit cotton shirt" in texts && "399,99 TL" in texts)
        val asked = host.server.received.last { it.path.endsWith("/precheckout/api/v4/deeplink") }
        assertTrue(asked.params.toString(), "2001" in asked.params["q"].orEmpty())
        assertEquals("push-token-1", asked.headers["x-fcm-token"])
    }

    @Test
    fun anHmsPushMessageShowsItsNotification() {
        val app = StartProgram.launch()
        app.get().findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(1)
        app.pause().stop()

        // The service that the manifest names for Huawei's messaging event, as Push Kit finds it.
        val context = RuntimeEnvironment.getApplication()
        val found = context.packageManager.queryIntentServices(Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(context.packageName), 0)
        val service = Robolectric.buildService(Class.forName(found.single().serviceInfo.name) as Class<HmsMessagingService>).create().get()
        service.onMessageReceived(
            com.huawei.hms.push.RemoteMessage(mapOf("title" to "Denim week", "message" to "All jeans 20% off", "deeplink" to "https://www.shop.example/jeans")),
        )

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Denim week", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("All jeans 20% off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(app.get().javaClass.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
