package com.belrator.android

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import analytics.events.dataStore
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The customer's notification preferences from the start (StartProgram.launch): the communication
 * permissions that the user information's edit form sends to the server, and the opt-in dialog
 * that the notifications screen raises while the phone keeps the app's notifications off.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h900dp", application = CoreApp::class)
class NotificationPreferencesTest {

    /** The server's customer, as kept. */
    private fun customer() = (host.server.data["customers"] as JsonArray).map { it.jsonObject }
        .single { it["customerId"]!!.jsonPrimitive.content == "1001" }

    /** The server's campaign choices of the customer: e-mail (1), SMS (2), call (17), as kept. */
    private fun choices() = customer()["interestedCampaignChoices"] as JsonArray?

    /** The shop's app consent toggle, as the app keeps its feature toggles, set before the start (with the Android id the app's creation reads, as StartProgram.launch sets it). */
    private fun appConsent(on: Boolean) = runBlocking<Unit> {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1d9e3a7c2b4d60")
        RuntimeEnvironment.getApplication().dataStore.edit { if (on) it[stringPreferencesKey("isAppConsentEnabled")] = "true" else it.remove(stringPreferencesKey("isAppConsentEnabled")) }
    }

    @After
    fun appConsentOff() = appConsent(false)

    @Test
    fun theSmsAndEmailPermissionsAreKeptByTheServerAndShownAgain() {
        appConsent(true)
        val activity = StartProgram.openUserInformation()
        activity.findViewById<View>(R.id.btnEdit)!!.performClick()
        StartProgram.settle(3)
        assertEquals(false, activity.findViewById<CheckBox>(R.id.cbSms)!!.isChecked)
        activity.findViewById<CheckBox>(R.id.cbSms)!!.performClick()
        activity.findViewById<CheckBox>(R.id.cbEmail)!!.performClick()
        // With app consent on, the personalised-data permission's row raises its info dialog; its permission ticked.
        activity.findViewById<View>(R.id.llDataPermission)!!.performClick()
        StartProgram.settle(1)
        val info = ShadowDialog.getLatestDialog()!!
        assertTrue(StartProgram.screenTexts(info.window!!.decorView).any { it.startsWith("Your data is used to show you offers") })
        StartProgram.tap(info.window!!.decorView, "Close")
        assertTrue(!info.isShowing)
        activity.findViewById<CheckBox>(R.id.cbPersonalizeDataPermission)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        StartProgram.settle(3)
        val kept = choices()!!.map { it.jsonObject }.associate { it["key"]!!.jsonPrimitive.content to it["selected"]!!.jsonPrimitive.content }
        assertEquals(mapOf("1" to "true", "2" to "true", "17" to "false"), kept)
        assertEquals("true", customer()["isApproved"]!!.jsonPrimitive.content)

        // Back on the user information, its Edit shows the kept permissions.
        activity.findViewById<View>(R.id.btnEdit)!!.performClick()
        StartProgram.settle(3)
        assertTrue(activity.findViewById<CheckBox>(R.id.cbSms)!!.isChecked)
        assertTrue(activity.findViewById<CheckBox>(R.id.cbEmail)!!.isChecked)
    }

    @Test
    fun withNotificationsOffTheNotificationsScreenRaisesTheOptInDialog() {
        val activity = StartProgram.launch().get()
        StartProgram.openAccountMenu(activity)
        // The phone keeps the app's notifications off.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        activity.findViewById<View>(R.id.clNotifications)!!.performClick()
        StartProgram.settle(3)

        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(StartProgram.screenTexts(dialog.window!!.decorView).contains("Turn on Notifications"))
        dialog.findViewById<View>(R.id.openNotificationButton)!!.performClick()
        StartProgram.settle(1)
        val started = shadowOf(activity).nextStartedActivity!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(app.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertTrue(!dialog.isShowing)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
