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

/**
 * Region from the start: the Log In tab's region row lists the countries that the stand-in answers;
 * Romania chosen and continued, its language screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class RegionTest {

    @Test
    fun theRegionRowListsTheServersCountriesAndOpensTheChosenOnesLanguages() {
        val activity = StartProgram.launch().get()
        StartProgram.openTab(activity, R.id.navigation_profile)
        assertTrue(host.server.received.any { it.path.endsWith("/get-bundle-global-data") })

        activity.findViewById<View>(R.id.tvRegion)!!.performClick()
        val countries = StartProgram.textsOnceShown(activity, "Romania")
        assertTrue(countries.toString(), "Turkiye" in countries && "Romania" in countries)

        StartProgram.tap(activity.window.decorView, "Romania")
        activity.findViewById<View>(R.id.fcCountry)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        val languages = StartProgram.textsOnceShown(activity, "Select the language of the app")
        assertTrue(languages.toString(), "Select the language of the app" in languages)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
