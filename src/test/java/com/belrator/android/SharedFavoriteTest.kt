package com.belrator.android

import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.ui.MainActivity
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
 * A shared favourite list from its link: the customer's list (data/c2.json: list 71) holds the two
 * products she hearted, and its link on a later launch shows them; a link of a list that no one
 * has shows none.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp", application = CoreApp::class)
class SharedFavoriteTest {

    @Test
    fun aSharedListsLinkShowsItsFavourites() {
        val first = StartProgram.launch()
        val start = first.get() as MainActivity
        StartProgram.signIn(start)
        StartProgram.openProductList(start)
        listOf("Floral midi dress", "Linen summer dress").forEach { name ->
            var tile: View = StartProgram.textView(start.window.decorView, name)!!
            while (tile.findViewById<View>(R.id.ivFavorite) == null) tile = tile.parent as View
            tile.findViewById<View>(R.id.ivFavorite)!!.performClick()
            StartProgram.settle(1)
        }
        (start as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        first.pause().stop().destroy()

        val unknown = StartProgram.launch(Uri.parse("https://www.shop.example/favoripaylasimlistem/99")).get()
        StartProgram.settle(2)
        assertTrue(unknown.findViewById<View>(R.id.emptyViewGroup)!!.isShown)

        val shared = StartProgram.launch(Uri.parse("https://www.shop.example/favoripaylasimlistem/71")).get()
        // Her newest first; the list holds both cards.
        val texts = StartProgram.textsOnceShown(shared, "Linen summer dress")
        assertTrue(texts.toString(), "Shared favorite list" in texts && "Linen summer dress" in texts)
        val list = generateSequence(StartProgram.textView(shared.window.decorView, "Linen summer dress") as View) { it.parent as? View }
            .first { it is RecyclerView } as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        assertFalse(shared.findViewById<View>(R.id.emptyViewGroup)!!.isShown)
        assertTrue(host.server.received.any { it.path.endsWith("/getSharedListFavoriteListV2") && "\"sharedKey\":\"71\"" in it.body })

        // Both removed by their cards' delete buttons: the list keeps no card beside the empty view.
        repeat(2) {
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llDeleteButton)!!.performClick()
            StartProgram.settle(2)
        }
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(shared.findViewById<View>(R.id.emptyViewGroup)!!.isShown)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
