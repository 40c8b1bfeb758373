package com.belrator.android

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** The account menu from the start (StartProgram.launch), signed in from the Log In tab as the server's customer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class AccountTest {

    /** Skips the tutorial, signs in from the Log In tab and opens the account tab: the account menu shows. */
    private fun signedIn(): Activity {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.etEmail)!!.findViewById<EditText>(R.id.editText)!!.setText("ada@shop.example")
        activity.findViewById<View>(R.id.etPassword)!!.findViewById<EditText>(R.id.editText)!!.setText("Secret-1")
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        StartProgram.settle(2)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        return activity
    }

    @Test
    fun signOutFromTheAccountMenuThenTheAccountTabShowsLogInAgain() {
        val activity = signedIn()
        assertTrue("Ada Lovelace" in StartProgram.screenTexts(activity.window.decorView))

        // Log out asks first; its confirmation logs out at the server.
        activity.findViewById<View>(R.id.tvLogout)!!.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnLogout)!!.performClick()
        StartProgram.settle(3)
        assertTrue(host.server.received.any { it.path.endsWith("/logout.json") && "1001" in it.body })

        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.findViewById<View>(R.id.btnLogin)?.isShown == true)
        assertFalse(texts.toString(), "Ada Lovelace" in texts)
    }

    @Test
    fun theUserInformationRowShowsTheCustomerFromTheServer() {
        val activity = signedIn()
        activity.findViewById<View>(R.id.tvUserInformation)!!.performClick()
        StartProgram.settle(3)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(host.server.received.any { it.path.endsWith("/user-informations") })
        assertTrue(texts.toString(), "Ada Lovelace" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
