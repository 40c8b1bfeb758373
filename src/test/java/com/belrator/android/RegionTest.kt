package com.belrator.android

import android.view.View
import android.widget.EditText
import app.di.DependencyGraph
import country.CountryHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Region from the start: the Log In tab's region row lists the countries that the stand-in answers;
 * Romania, then its language, saved: home shows again and the app's country is Romania, which the
 * requests from then on carry with the language; then the account menu's region screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class RegionTest {

    @Test
    fun aCountryAndLanguageChosenInTheRegionRowAreKeptAndSent() {
        val activity = StartProgram.launch().get()
        StartProgram.openTab(activity, R.id.navigation_profile)
        assertTrue(host.server.received.any { it.path.endsWith("/get-bundle-global-data") })

        activity.findViewById<View>(R.id.tvRegion)!!.performClick()
        val countries = StartProgram.textsOnceShown(activity, "Romania")
        assertTrue(countries.toString(), "Turkiye" in countries && "Romania" in countries)

        StartProgram.tap(activity.window.decorView, "Romania")
        activity.findViewById<View>(R.id.fcCountry)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        val languages = StartProgram.textsOnceShown(activity, "Romanian")
        assertTrue(languages.toString(), "Romanian" in languages)
        StartProgram.tap(activity.window.decorView, "Romanian")
        val sent = host.server.received.size
        activity.findViewById<View>(R.id.fcLanguage)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        StartProgram.settle(3)

        val home = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(home.toString(), activity.findViewById<View>(R.id.tabLayout)?.isShown == true)
        val graph = (RuntimeEnvironment.getApplication() as CoreApp).generatedComponent() as DependencyGraph
        val country = graph.countryHelper.get() as CountryHelper
        assertEquals("RO", country.countryCode())
        assertEquals(2L, country.countryId())
        // The requests sent since the save (home's and the categories tab's) carry the new country and language.
        activity.findViewById<View>(R.id.navigation_category)!!.performClick()
        StartProgram.settle(2)
        val sentIds = host.server.received.drop(sent).filter { "countryid" in it.headers }.map { listOf(it.headers["countryid"], it.headers["languageid"], it.headers["culture"]) }
        assertTrue(sentIds.toString(), sentIds.isNotEmpty() && sentIds.all { it == listOf("2", "3", "ro-RO") })

        // Signed in, the account menu's region row (the region screen) shows them; its country row
        // chooses Turkiye and English: home again, and the requests carry them.
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.clRegion)!!.performClick()
        val region = StartProgram.textsOnceShown(activity, "Romanian")
        assertTrue(region.toString(), region.containsAll(listOf("România", "Romanian")))
        activity.findViewById<View>(R.id.llCountry)!!.performClick()
        StartProgram.textsOnceShown(activity, "Turkiye")
        StartProgram.tap(activity.window.decorView, "Turkiye")
        activity.findViewById<View>(R.id.fcCountry)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        StartProgram.textsOnceShown(activity, "English")
        StartProgram.tap(activity.window.decorView, "English")
        val before = host.server.received.size
        activity.findViewById<View>(R.id.fcLanguage)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        StartProgram.settle(3)
        assertTrue(activity.findViewById<View>(R.id.tabLayout)?.isShown == true)
        val sentNow = host.server.received.drop(before).filter { "countryid" in it.headers }.map { listOf(it.headers["countryid"], it.headers["languageid"], it.headers["culture"]) }
        assertTrue(sentNow.toString(), sentNow.isNotEmpty() && sentNow.all { it == listOf("1", "2", "en-US") })
    }

    @Test
    fun aCountryTappedInTheSearchedListIsTheOneKept() {
        val activity = StartProgram.launch().get()
        StartProgram.openTab(activity, R.id.navigation_profile)
        activity.findViewById<View>(R.id.tvRegion)!!.performClick()
        StartProgram.textsOnceShown(activity, "Romania")
        val search = activity.findViewById<EditText>(R.id.etSearch)!!
        search.setText("Rom")
        StartProgram.settle(2)
        search.setText("Pak")
        StartProgram.settle(2)
        StartProgram.tap(activity.window.decorView, "Pakistan")
        activity.findViewById<View>(R.id.fcCountry)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        val languages = StartProgram.textsOnceShown(activity, "English (Pakistan)")
        assertTrue(languages.toString(), "English (Pakistan)" in languages)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
