package com.belrator.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * The digital stylist from the Categories tab: its category opens the customer's stylist profiles,
 * and a profile tapped its outfit combines, as the server suggests them for the profile.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class StylistTest {

    @Test
    fun theStylistCategoryShowsTheProfilesAndAProfilesOutfits() {
        val activity = StartProgram.launch().get()
        val root = activity.window.decorView
        StartProgram.signIn(activity)
        activity.findViewById<View>(R.id.navigation_category)!!.performClick()
        StartProgram.settle(3)
        StartProgram.tap(root, "Elsiva")
        val texts = StartProgram.textsOnceShown(activity, "Byron")
        assertTrue(texts.toString(), texts.containsAll(listOf("Ada", "Byron")))
        StartProgram.tap(root, "Ada")
        val combines = StartProgram.textsOnceShown(activity, "Return Survey")
        assertTrue(combines.toString(), combines.containsAll(listOf("Change Preferences", "Return Survey")))
        // The header and Ada's two outfits, asked for by her profile.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recycler_view_outfits)!!.adapter!!.itemCount)
        assertTrue(host.server.received.any { it.path.endsWith("/relevantOutfitsWSimilarProducts") && "p-ada" in it.body })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
