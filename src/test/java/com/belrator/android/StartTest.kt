package com.belrator.android

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The start as a phone does it (StartProgram): CoreApp, its initializers, then MainActivity from the launcher intent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class StartTest {


    @Test
    fun firstLaunchShowsTheTutorialWithTheServersPages() {
        val texts = StartProgram.screenTexts(StartProgram.launch().get().window.decorView)
        assertTrue(texts.toString(), "Skip introduction" in texts)
        assertTrue(texts.toString(), texts.any { "New season styles for the whole family" in it })
    }

    @Test
    fun skippingTheTutorialShowsHomeWithItsBottomBar() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Categories", "My Basket")))
        assertTrue(host.server.received.any { it.path.endsWith("/getHomePage") })
    }

    @Test
    fun homeShowsItsPageComponentsFromTheServer() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        // The default page of home.json ("discover"): its special collections' title and items.
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Picked for you", "Dresses", "Jeans")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
