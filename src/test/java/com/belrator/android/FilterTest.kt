package com.belrator.android

import android.view.View
import com.belrator.android.ui.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Filtering a category's product list: the list's Filter opens the filter groups; a chosen colour, applied, narrows the list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h900dp", application = CoreApp::class)
class FilterTest {

    @Test
    fun aChosenColourNarrowsTheProductList() {
        val activity = StartProgram.launch().get() as MainActivity
        // As the categories screen does: the tapped menu item is kept under "Submenu", then the list route opens.
        StartProgram.openProductList(activity)
        val root = activity.window.decorView

        tap(root, R.id.tvFilterAndSort)
        var texts = StartProgram.screenTexts(root)
        // The filter screen shows the groups the list's answer carries.
        assertTrue(texts.toString(), texts.containsAll(listOf("Brand", "Color", "Size")))
        StartProgram.tap(root, "Color")
        StartProgram.tap(root, "Red")
        tap(root, R.id.btFooter)
        texts = StartProgram.screenTexts(root)
        // Back on the list, only the red dress is left.
        assertTrue(texts.toString(), "Knitted sweater dress" in texts)
        assertFalse(texts.toString(), texts.any { it == "Floral midi dress" || it == "Linen summer dress" })
        assertTrue(host.server.received.any { it.path.endsWith("/v3/products") && "\"filterId\":\"color\"" in it.body.replace(" ", "") })
    }

    /** Taps the shown view [id], as a finger does, and lets the screen settle. */
    private fun tap(root: View, id: Int) {
        val view = root.findViewById<View>(id) ?: error("No view ${root.resources.getResourceName(id)} on ${StartProgram.screenTexts(root)}")
        view.performClick()
        StartProgram.settle(2)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
