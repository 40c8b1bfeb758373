package com.belrator.android

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.home.presentation.HomeTabFragment
import com.lcw.feature.precheckout.domain.model.home.HomePageItemUiModel
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * later launch opens home, without the tutorial, on that page's tab and shows the page; a link of
 * another super app shows that app's tabs, and its bar's back the default app's tabs again. A
 * pull to refresh whose page fails to load stops its spinner.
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

    @Test
    fun aHomeLinkWithAnEmptySuperAppIdOpensTheDefaultAppsHome() {
        StartProgram.skipTutorialOnFirstLaunch()
        // An empty id names no super app: the default app's home and tabs, and no crash (which a
        // phone would show) on the way.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val activity = StartProgram.launch(Uri.parse("lcw://homepage?superappid=&viewkey=women")).get()
            assertEquals(listOf("Discover", "Women", "Outlet"), tabNames(activity))
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun anotherSuperAppsHomeLinkShowsThatAppsTabsWithItsPageSelected() {
        val activity = StartProgram.launch(Uri.parse("lcw://homepage?superappid=2&viewkey=living")).get()
        // Super app 2's pages (home.json: "Living" only), not super app 1's Discover, Women and Outlet.
        assertLivingSelected(activity)
    }

    @Test
    fun anotherSuperAppsLinkWithHomeShowingShowsThatAppsTabs() {
        StartProgram.skipTutorialOnFirstLaunch()
        val controller = StartProgram.launch()
        assertEquals(listOf("Discover", "Women", "Outlet"), tabNames(controller.get()))

        // The link comes to the running app (a notification's tap, say): home, still showing, takes super app 2's tabs.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lcw://homepage?superappid=2&viewkey=living")))
        StartProgram.settle(3)
        assertLivingSelected(controller.get())
        // The pager shows that app's page, not the one shown before.
        val shown = StartProgram.fragments((controller.get() as FragmentActivity).supportFragmentManager)
            .filterIsInstance<HomeTabFragment>().filter { it.isResumed }
        assertEquals(listOf("Living"), shown.map { it.requireArguments().getParcelable<HomePageItemUiModel>("__ARGS__")!!.name })

        // The bar's back: the default super app's home again, its tabs from the first and no bar.
        controller.get().findViewById<View>(R.id.ivBack)!!.performClick()
        StartProgram.settle(3)
        val tabs = controller.get().findViewById<TabLayout>(R.id.tabLayout)!!
        assertEquals(listOf("Discover", "Women", "Outlet") to 0, tabNames(controller.get()) to tabs.selectedTabPosition)
        assertTrue(!controller.get().findViewById<View>(R.id.abSuperApp)!!.isShown)
    }

    @Test
    fun aPullToRefreshWhosePageFailsToLoadStopsTheSpinner() {
        StartProgram.skipTutorialOnFirstLaunch()
        val activity = StartProgram.launch().get() as FragmentActivity
        val tab = StartProgram.fragments(activity.supportFragmentManager).filterIsInstance<HomeTabFragment>().first { it.isResumed }
        val refresh = tab.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!
        // The shop has withdrawn the shown page ("discover" in home.json) since it loaded.
        val templates = synchronized(host.server.data) { host.server.data["homePageTemplates"] as JsonObject }
        synchronized(host.server.data) { host.server.data["homePageTemplates"] = JsonObject(templates - "discover") }
        try {
            val asked = host.server.received.count { it.path.endsWith("getHomePage") }
            // The user pulls the page down and lets go.
            val x = refresh.width / 2f
            val time = SystemClock.uptimeMillis()
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
            for (step in 1..10) refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, 10f + step * 60f, 0))
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, 610f, 0))
            // On a phone the spinner's animation ends at a drawn frame and starts the refresh;
            // Robolectric runs the animation without that end, which is given here.
            val spinner = (0 until refresh.childCount).map { refresh.getChildAt(it) }.single { it !is RecyclerView }
            spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
            StartProgram.settle(3)
            assertTrue(host.server.received.count { it.path.endsWith("getHomePage") } > asked)
            // The failed load ends the refresh: no spinner stays on the page.
            assertFalse(refresh.isRefreshing)
        } finally {
            synchronized(host.server.data) { host.server.data["homePageTemplates"] = templates }
        }
    }

    private fun tabNames(activity: Activity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.textView)!!.text.toString() }
    }

    private fun assertLivingSelected(activity: Activity) {
        val names = tabNames(activity)
        assertEquals(listOf("Living"), names)
        assertEquals("Living", names[activity.findViewById<TabLayout>(R.id.tabLayout)!!.selectedTabPosition])
        // The super app's bar shows for an app other than the default one.
        assertTrue(activity.findViewById<View>(R.id.abSuperApp)!!.isShown)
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
