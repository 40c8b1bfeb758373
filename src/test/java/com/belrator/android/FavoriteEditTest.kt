package com.belrator.android

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.ui.MainActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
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
import org.robolectric.shadows.ShadowDialog

/**
 * Favourites edit: the My Favorites tab's edit button lists the favourites to select; two of three
 * selected and deleted through the popup leave the server and the tab, back again, with the first;
 * a signed-in customer's two selected go into a collection picked on the add button's sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp", application = CoreApp::class)
class FavoriteEditTest {

    @Test
    fun twoSelectedFavouritesAreDeletedAndTheFirstStays() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.openProductList(activity)
        val hearts = views(activity.window.decorView, R.id.ivFavorite)
        hearts.take(3).forEach { it.performClick(); StartProgram.settle(1) }
        activity.findViewById<View>(R.id.navigation_favorite)!!.performClick()
        StartProgram.settle(3)
        // The tab shows the newest first.
        assertTrue(StartProgram.screenTexts(activity.window.decorView).contains("Knitted sweater dress"))

        // The edit button (the share bar's edit text), then two of the list's three tiles.
        views(activity.window.decorView, R.id.share_text).single { it.isShown }.performClick()
        StartProgram.settle(3)
        val list = views(activity.window.decorView, R.id.rvProductList).single { it.isShown } as RecyclerView
        assertEquals(3, list.adapter!!.itemCount)
        list.getChildAt(1).performClick()
        list.getChildAt(2).performClick()
        StartProgram.settle(1)
        views(activity.window.decorView, R.id.btnDelete).single { it.isShown }.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogPositive)!!.performClick()
        StartProgram.settle(3)

        // The second and third (10200, 10300) go; the tab, back again, shows the first alone.
        val removal = host.server.received.last { it.path.endsWith("/removeOptionsFromFavorites") }
        assertTrue(removal.body, "10200" in removal.body && "10300" in removal.body && "10100" !in removal.body)
        val after = StartProgram.textsOnceShown(activity, "Floral midi dress")
        assertTrue(after.toString(), "Floral midi dress" in after && "Knitted sweater dress" !in after)
        assertFalse(views(activity.window.decorView, R.id.btnDelete).any { it.isShown })
    }

    @Test
    fun twoSelectedFavouritesGoIntoACollectionWhosePageOpens() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.signIn(activity)
        StartProgram.openProductList(activity)
        views(activity.window.decorView, R.id.ivFavorite).take(3).forEach { it.performClick(); StartProgram.settle(1) }
        activity.findViewById<View>(R.id.navigation_favorite)!!.performClick()
        StartProgram.settle(3)
        views(activity.window.decorView, R.id.share_text).single { it.isShown }.performClick()
        StartProgram.settle(3)
        val list = views(activity.window.decorView, R.id.rvProductList).single { it.isShown } as RecyclerView
        list.getChildAt(1).performClick()
        list.getChildAt(2).performClick()
        StartProgram.settle(1)

        // The add button lists the customer's collections (data/collections.json: Summer); Summer, then Add.
        StartProgram.tap(activity.window.decorView, "Add to collection")
        val sheet = ShadowDialog.getLatestDialog()
        StartProgram.tap(sheet.window!!.decorView, "Summer")
        StartProgram.tap(sheet.window!!.decorView, "Add")
        StartProgram.settle(3)

        // The two selected options (10200, 10300) go into Summer (c-1), whose page opens.
        val added = host.server.received.last { it.path.endsWith("/saveCollectionWithOptions") }
        assertTrue(added.body, "\"c-1\"" in added.body && "10200" in added.body && "10300" in added.body && "10100" !in added.body)
        assertTrue(host.server.received.last().toString(), host.server.received.any { it.path.endsWith("/getCollectionOptions") && "\"c-1\"" in it.body })
        val page = StartProgram.textsOnceShown(activity, "Summer")
        assertTrue(page.toString(), "Summer" in page)
    }

    @Test
    fun scrollingToTheEndListsTheNextPageOfFavourites() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.openProductList(activity)
        views(activity.window.decorView, R.id.ivFavorite).take(3).forEach { it.performClick(); StartProgram.settle(1) }
        // 22 favourites more, past the edit screen's page of 20; put back at the end.
        val owner = host.server.received.last { it.path.endsWith("/add-favorite") }.headers["guestsessionid"] ?: "anonymous"
        val all = host.server.data["favorites"] as JsonObject
        val more = JsonArray(all[owner]!!.jsonArray + (1..22).map { JsonPrimitive(20000 + it) })
        synchronized(host.server.data) { host.server.data["favorites"] = JsonObject(all + (owner to more)) }
        activity.findViewById<View>(R.id.navigation_favorite)!!.performClick()
        StartProgram.settle(3)
        views(activity.window.decorView, R.id.share_text).single { it.isShown }.performClick()
        StartProgram.settle(3)
        val list = views(activity.window.decorView, R.id.rvProductList).single { it.isShown } as RecyclerView
        assertEquals(20, list.adapter!!.itemCount)
        list.scrollBy(0, 20000)
        StartProgram.settle(3)
        assertTrue(host.server.received.any { it.path.endsWith("/getFavoritesForCollection") && "\"page\":2" in it.body })
        assertEquals(more.size, list.adapter!!.itemCount)
        synchronized(host.server.data) { host.server.data["favorites"] = all }
    }

    /** The views under [view] with [id]. */
    private fun views(view: View, id: Int): List<View> =
        listOfNotNull(view.takeIf { it.id == id }) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), id) } } ?: emptyList())

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
