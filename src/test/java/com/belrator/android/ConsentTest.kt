package com.belrator.android

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.CompoundButton
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import analytics.events.dataStore
import app.config.prefs.CookiePreferences
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The cookie consent and the help's legal texts from the start (StartProgram.launch), with the
 * feature toggles that show them on: the consent sheet that home raises while no choice is kept, its
 * policy settings, the help's cookie settings row that opens the sheet again, and the help's
 * clarification texts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h900dp", application = CoreApp::class)
class ConsentTest {

    private val flags = listOf("isCookieSettingsEnabled", "isClarificationTextEnabled", "isMpIlluminationTextEnabled")

    /** The shop's feature toggles, as the app keeps them, set before the start (with the Android id the app's creation reads, as StartProgram.launch sets it). */
    private fun flagsOn() = runBlocking<Unit> {
        android.provider.Settings.Secure.putString(null, android.provider.Settings.Secure.ANDROID_ID, "5f1d9e3a7c2b4d60")
        RuntimeEnvironment.getApplication().dataStore.edit { prefs -> flags.forEach { prefs[stringPreferencesKey(it)] = "true" } }
    }

    @After
    fun flagsOff() = runBlocking<Unit> {
        RuntimeEnvironment.getApplication().dataStore.edit { prefs -> flags.forEach { prefs.remove(stringPreferencesKey(it)) } }
    }

    private fun sheet(): Dialog = ShadowDialog.getLatestDialog()!!

    /** Signed in as StartProgram.signIn does, the tutorial already skipped, then the account menu's Help. */
    private fun openHelp(activity: android.app.Activity) {
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.etEmail)!!.findViewById<android.widget.EditText>(R.id.editText)!!.setText("ada@shop.example")
        activity.findViewById<View>(R.id.etPassword)!!.findViewById<android.widget.EditText>(R.id.editText)!!.setText("Secret-1")
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        StartProgram.settle(2)
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.tvHelp)!!.performClick()
        StartProgram.settle(2)
    }

    @Test
    fun homeRaisesTheConsentSheetWhosePolicySettingsAreKeptAndShownAgainFromHelp() {
        flagsOn()
        // The phone allows the app's notifications, so home goes on to the cookie settings at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(3)

        // No choice is kept yet: home raises the sheet, which no back press closes.
        var sheet = sheet()
        assertTrue(sheet.isShowing)
        val info = StartProgram.screenTexts(sheet.window!!.decorView)
        assertTrue(info.toString(), info.containsAll(listOf("Accept all cookies", "Only required cookies", "Cookie settings")))
        sheet.onBackPressed()
        StartProgram.settle(1)
        assertTrue(sheet.isShowing)

        // Its policy settings: the groups' texts, nothing but the compulsory group on; the
        // performance group switched on and the choices confirmed close the sheet.
        StartProgram.tap(sheet.window!!.decorView, "Cookie settings")
        val settings = StartProgram.screenTexts(sheet.window!!.decorView)
        assertTrue(settings.toString(), settings.containsAll(listOf("Performance cookie", "Functional cookie", "Confirm my choices")))
        assertFalse(settings.toString(), "Only required cookies" in settings)
        val performance = sheet.findViewById<CompoundButton>(R.id.performanceSwitch)!!
        assertFalse(performance.isChecked)
        performance.performClick()
        StartProgram.settle(1)
        StartProgram.tap(sheet.window!!.decorView, "Confirm my choices")
        assertFalse(sheet.isShowing)
        val kept = CookiePreferences(RuntimeEnvironment.getApplication())
        assertEquals(listOf(true, true, false, false), listOf(kept.compulsoryCookie, kept.performanceCookie, kept.functionalCookie, kept.advertisingCookie))

        // Help's cookie settings row opens the sheet again, whose settings show the kept choices.
        openHelp(activity)
        activity.findViewById<View>(R.id.llAppConsent)!!.performClick()
        StartProgram.settle(2)
        sheet = sheet()
        assertTrue(sheet.isShowing)
        StartProgram.tap(sheet.window!!.decorView, "Cookie settings")
        assertTrue(sheet.findViewById<CompoundButton>(R.id.performanceSwitch)!!.isChecked)
        assertFalse(sheet.findViewById<CompoundButton>(R.id.functionalSwitch)!!.isChecked)

        // Its accept-all on the first page keeps every group.
        sheet.findViewById<View>(R.id.backImageView)!!.performClick()
        StartProgram.settle(1)
        StartProgram.tap(sheet.window!!.decorView, "Accept all cookies")
        assertFalse(sheet.isShowing)
        assertEquals(listOf(true, true, true), listOf(kept.performanceCookie, kept.functionalCookie, kept.advertisingCookie))
    }

    @Test
    fun helpsClarificationRowsOpenTheClarificationTextsOnTheirTab() {
        flagsOn()
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        openHelp(activity)

        activity.findViewById<View>(R.id.illuminationTextsMarketPlaceLinearLayout)!!.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Clarification Text", "Marketplace Clarification Text")))
        assertEquals(1, activity.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition)

        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.illuminationTextsLinearLayout)!!.performClick()
        StartProgram.settle(2)
        assertEquals(0, activity.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
