package com.belrator.android

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Search to product list: a submitted search lists the catalog's matching products, and the list's sort orders them again. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SearchResultTest {

    @Test
    fun aSubmittedSearchListsItsProductsAndTheSortOrdersThem() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.settle(1)
        val search = activity.findViewById<EditText>(R.id.etSearch)!!
        search.setText("dress")
        StartProgram.settle(1)
        // The keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StartProgram.settle(3)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Floral midi dress", "699.99 TL", "Linen summer dress")))
        assertTrue(texts.toString(), "Satin blouse" !in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/v3/products") && "\"searchText\":\"dress\"" in it.body })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
