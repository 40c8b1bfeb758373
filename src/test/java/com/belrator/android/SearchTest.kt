package com.belrator.android

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.EditText
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import server.ApiServer

/** Search from home: the search button opens the search screen, and a typed word lists the catalog's matching products. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SearchTest {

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
    fun typingAWordOnTheSearchScreenListsTheMatchingProducts() {
        val activity = launch()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<EditText>(R.id.etSearch)!!.setText("dress")
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Floral midi dress" in texts)
        assertTrue(texts.toString(), "Satin blouse" !in texts)
        assertTrue(server!!.received.any { it.path.endsWith("/searchProducts-suggest.json") && it.params["searchText"] == "dress" })
    }

    companion object {
        private var server: ApiServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreProvider.install()
            server = ApiServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
