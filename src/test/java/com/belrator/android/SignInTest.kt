package com.belrator.android

import android.app.Activity
import android.provider.Settings
import android.view.View
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Sign-in from the start (StartTest's launch): the tutorial's Log In button opens the login form. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SignInTest {

    private fun launch(): Activity {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1d9e3a7c2b4d60")
        val app = RuntimeEnvironment.getApplication()
        StartProgram.installProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        StartProgram.settle(2)
        return activity
    }

    @Test
    fun theTutorialsLogInButtonOpensTheLoginForm() {
        val activity = launch()
        activity.findViewById<View>(R.id.buttonLogin)!!.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        val form = activity.findViewById<View>(R.id.etEmail)
        assertNotNull(texts.toString(), form)
        assertTrue(texts.toString(), form!!.isShown && activity.findViewById<View>(R.id.etPassword)!!.isShown)
        assertTrue(texts.toString(), activity.findViewById<View>(R.id.btnLogin)!!.isShown)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
