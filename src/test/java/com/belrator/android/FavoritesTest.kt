package com.belrator.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.ui.MainActivity
import com.google.android.material.textfield.TextInputLayout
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

        // A second product's heart; the tab's search "linen" lists it alone, its text cleared both again.
        StartProgram.openProductList(activity)
        activity.findViewById<RecyclerView>(R.id.rvProductList)!!.getChildAt(1).findViewById<View>(R.id.ivFavorite)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_favorite)!!.performClick()
        StartProgram.settle(3)
        val search = activity.findViewById<View>(R.id.sbSearch)!!.findViewById<TextInputLayout>(R.id.searchLayout)!!.editText!!
        val list = activity.findViewById<RecyclerView>(R.id.rvFavoriteList)!!
        search.setText("linen")
        StartProgram.settle(3)
        assertTrue("Linen summer dress" in StartProgram.screenTexts(activity.window.decorView))
        assertEquals(1, list.adapter!!.itemCount)
        search.setText("")
        StartProgram.settle(3)
        assertEquals(2, list.adapter!!.itemCount)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
