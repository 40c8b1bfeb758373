package com.belrator.android

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Search from home: the search button opens the search screen, and a typed word lists the catalog's matching products. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SearchTest {


    @Test
    fun typingAWordOnTheSearchScreenListsTheMatchingProducts() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<EditText>(R.id.etSearch)!!.setText("dress")
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Floral midi dress" in texts)
        assertTrue(texts.toString(), "Satin blouse" !in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/searchProducts-suggest.json") && it.params["searchText"] == "dress" })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
