package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A home link with a view key on the launcher intent (as StartProgram's -Dstart.uri): a first or a
 * later launch opens home, without the tutorial, on that page's tab and shows the page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class HomeTabsTest {

    @Test
    fun aHomeLinkWithAViewKeySelectsItsTabAndShowsItsPage() {
        StartProgram.skipTutorialOnFirstLaunch()

        assertWomenSelected(StartProgram.launch(Uri.parse("lcw://homepage?superappid=1&viewkey=women")).get())
    }

    @Test
    fun aHomeLinkOnAFirstLaunchSelectsItsTabInsteadOfTheTutorial() {
        assertWomenSelected(StartProgram.launch(Uri.parse("lcw://homepage?superappid=1&viewkey=women")).get())
    }

    private fun assertWomenSelected(activity: Activity) {
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Skip introduction" !in texts)
        // The home pages' tabs show, the link's page ("women" in home.json) selected.
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        assertTrue(tabs.isShown)
        val selected = tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!.findViewById<TextView>(R.id.textView)!!
        assertEquals("Women", selected.text.toString())
        // The pager shows that page: its special collections' title.
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
        assertTrue(StartProgram.screenTexts(page).toString(), "New in for women" in StartProgram.screenTexts(page))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
