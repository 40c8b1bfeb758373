package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrator.android.ui.MainActivity
import com.lcw.navigation.ScreenDestination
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

/**
 * The store finder: from home, the store stock route (ScreenDestination.StoreStockStatus, as the
 * size sheet opens it) through MainActivity's navigator; the user picks a city and a county and
 * searches, and the screen lists the stand-in's stores that hold the size, by name and address.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class StoreFinderTest {


    /** Taps the row showing [text] in the popup list shown last. */
    private fun tapInPopup(text: String) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        StartProgram.settle(1)
        var row: View = find(popup.contentView, text) ?: error("$text not in ${StartProgram.screenTexts(popup.contentView)}")
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        popup.dismiss()
        StartProgram.settle(1)
    }

    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text?.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun storeStockListsTheStoresOfTheChosenCityAndCounty() {
        val activity = StartProgram.launch().get() as MainActivity
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.navigator.navigateToDestination(activity.navController, ScreenDestination.StoreStockStatus(300101, "M"))
        StartProgram.settle(2)

        activity.findViewById<View>(R.id.svCity)!!.findViewById<View>(R.id.tvSpinnerText)!!.performClick()
        tapInPopup("Istanbul")
        activity.findViewById<View>(R.id.svCounty)!!.findViewById<View>(R.id.tvSpinnerText)!!.performClick()
        tapInPopup("Kadikoy")
        assertEquals("Kadikoy", activity.findViewById<View>(R.id.svCounty)!!.findViewById<TextView>(R.id.tvSpinnerText)!!.text.toString())
        activity.findViewById<View>(R.id.btnGetStores)!!.performClick()
        StartProgram.settle(2)

        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Kadikoy Store" in texts)
        assertTrue(texts.toString(), "Bahariye Cd. 12, Kadikoy" in texts)
        assertFalse(texts.toString(), "Besiktas Store" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/getStoreStock.json") && "3401" in it.body && "300101" in it.body })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
