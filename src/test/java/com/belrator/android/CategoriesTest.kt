package com.belrator.android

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

    @Test
    fun tappingWomenThenDressesShowsTheDresses() {
        val activity = StartProgram.launch().get()
        val root = activity.window.decorView
        StartProgram.openTab(activity, R.id.navigation_category)
        StartProgram.tap(root, "Women")
        // The category's page: its menus (a submenu and its see-all row), from the server's menu.
        val menus = StartProgram.textsOnceShown(activity, "All Women")
        assertTrue(menus.toString(), menus.containsAll(listOf("Clothing", "All Women")))
        StartProgram.tap(root, "Clothing")
        // The submenu's sub-categories.
        val categories = StartProgram.textsOnceShown(activity, "Jeans")
        assertTrue(categories.toString(), categories.containsAll(listOf("Dresses", "Blouses", "Jeans")))
        StartProgram.tap(root, "Dresses")
        val texts = StartProgram.textsOnceShown(activity, "Linen summer dress")
        assertTrue(texts.toString(), texts.containsAll(listOf("Floral midi dress", "Linen summer dress")))
        assertTrue(host.server.received.any { it.path.endsWith("/v3/products") && "\"categoryId\":11" in it.body })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
