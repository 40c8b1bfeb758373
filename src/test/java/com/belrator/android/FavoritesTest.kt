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

/** Favourites: the My Favorites tab lists what the user's hearts added on the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class FavoritesTest {

    @Test
    fun aProductsHeartAddsItAndTheFavoritesTabListsIt() {
        val activity = StartProgram.launch().get() as MainActivity
        // A category's product list, opened as CatalogTest opens it; the guest taps the first product's heart.
        StartProgram.openProductList(activity)
        activity.findViewById<View>(R.id.ivFavorite)!!.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.any { it.path.endsWith("/add-favorite") && "\"optionId\":10100" in it.body })
        // The bottom bar's My Favorites tab lists that product (and only it) from the server's list.
        activity.findViewById<View>(R.id.navigation_favorite)!!.performClick()
        StartProgram.settle(3)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Northwind", "Floral midi dress", "Color: Blue", "699.99 TL")))
        assertFalse(texts.toString(), "Linen summer dress" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/getFavoriteList") })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
