package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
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

/** Search to product list: a submitted search lists the catalog's matching products, and the list's sort orders them again. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = CoreApp::class)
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

        // The list's sort: the filter and sort screen, its sort group, price low to high, then its results button.
        for (text in listOf("Filter and Sort", "Sort", "Price: low to high", "Results")) {
            tap(activity.window.decorView, text)
            StartProgram.settle(2)
        }
        // The list again, from its top: the same products, cheapest first.
        scrollToTop(activity.window.decorView)
        val sorted = StartProgram.screenTexts(activity.window.decorView)
        val names = listOf("Girls denim dress", "Linen summer dress", "Floral midi dress", "Knitted sweater dress")
        assertEquals(sorted.toString(), names, sorted.filter { it in names })
        assertTrue(host.server.received.any { it.path.endsWith("/v3/products") && "\"sort\":\"PriceAsc\"" in it.body && "\"searchText\":\"dress\"" in it.body })
    }

    /** Scrolls the lists under [root] to their top, as a user does. */
    private fun scrollToTop(root: View) {
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        lists(root).forEach { it.scrollToPosition(0) }
        StartProgram.settle(1)
    }

    /** Taps the shown view with [text] (or the clickable view that holds it), looking from the lists' top if it is not in view. */
    private fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text?.toString()?.trim() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        if (find(root) == null) scrollToTop(root)
        var view = find(root) ?: throw AssertionError("No \"$text\" in ${StartProgram.screenTexts(root)}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
