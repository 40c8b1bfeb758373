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

/** Browsing by taps: the Categories tab, a top category shows its page (its menus), a menu its sub-categories, and a sub-category its product list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class CategoriesTest {

    /** Taps the row that shows [text], as a finger does: the first clickable view holding it. */
    private fun tap(root: View, text: String) {
        var view: View? = StartProgram.textView(root, text) ?: error("No \"$text\" on the screen: ${StartProgram.screenTexts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        StartProgram.settle(3)
    }

    @Test
    fun tappingWomenThenDressesShowsTheDresses() {
        val activity = StartProgram.launch().get()
        val root = activity.window.decorView
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_category)!!.performClick()
        StartProgram.settle(3)
        tap(root, "Women")
        // The category's page: its menus (a submenu and its see-all row), from the server's menu.
        assertTrue(StartProgram.screenTexts(root).toString(), StartProgram.screenTexts(root).containsAll(listOf("Clothing", "All Women")))
        tap(root, "Clothing")
        // The submenu's sub-categories.
        assertTrue(StartProgram.screenTexts(root).toString(), StartProgram.screenTexts(root).containsAll(listOf("Dresses", "Blouses", "Jeans")))
        tap(root, "Dresses")
        val texts = StartProgram.screenTexts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Floral midi dress", "Linen summer dress")))
        assertTrue(host.server.received.any { it.path.endsWith("/v3/products") && "\"categoryId\":11" in it.body })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
