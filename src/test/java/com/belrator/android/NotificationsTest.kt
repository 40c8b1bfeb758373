package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.google.firebase.messaging.RemoteMessage
import com.lcw.pushkit.data.gms.GmsMessagingService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The notifications that the app keeps: two of the engagement SDK's pushes, delivered to the
 * messaging service, are listed on the account's My Notifications screen; a search that matches
 * none says so, and one that matches the second lists it alone, as one typed with a capital
 * letter lists the first.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp", application = CoreApp::class)
class NotificationsTest {

    @Test
    fun theSdksPushesAreListedAndSearched() {
        val activity = StartProgram.launch().get()
        StartProgram.signIn(activity)
        val service = Robolectric.buildService(GmsMessagingService::class.java).create().get()
        for ((title, text) in listOf("New in: shirts" to "The slim fit cotton shirt is here", "Denim week" to "All jeans 20% off")) {
            service.onMessageReceived(
                RemoteMessage.Builder("shop@fcm.googleapis.com")
                    .addData("source", "Insider").addData("title", title).addData("message", text).build(),
            )
        }

        // The account tab's menu, as AccountTest opens it, then its notifications row.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.clNotifications)!!.performClick()
        val texts = StartProgram.textsOnceShown(activity, "Denim week")
        assertTrue(texts.toString(), "New in: shirts" in texts && "Denim week" in texts)

        val search = editText(activity.findViewById(R.id.etNotificationSearch)!!)!!
        search.setText("socks")
        StartProgram.settle(2)
        assertTrue(activity.findViewById<View>(R.id.notFoundLayout)!!.isShown)
        search.setText("jeans")
        StartProgram.settle(2)
        val found = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(found.toString(), "Denim week" in found)
        assertFalse(found.toString(), "New in: shirts" in found)
        // Typed with a capital letter, as a title shows it, the search still matches.
        search.setText("Shirt")
        StartProgram.settle(2)
        val capital = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(capital.toString(), "New in: shirts" in capital)
        assertFalse(capital.toString(), "Denim week" in capital)
    }

    private fun editText(view: View): EditText? =
        view as? EditText ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
