package com.belrator.android

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The empty search page's recommendations: the search screen shows the server's recommended
 * products (its best sellers) under the widget's title, whose info button shows why; typing hides
 * them behind the suggestions, and a recommended product tapped opens its product page. A product's
 * page shows the other products of its category, and one tapped opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class RecommendationsTest {

    @Test
    fun theSearchScreenShowsTheRecommendedProductsAndOneTappedOpensItsPage() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        val texts = StartProgram.textsOnceShown(activity, "Recommended for you")
        // The row shows as many boxes as fit the screen's width: the two best sellers.
        assertTrue(texts.toString(), texts.containsAll(listOf("Basic crew neck t-shirt", "149.99 TL", "Slim fit jeans", "599.99 TL")))
        assertTrue(texts.toString(), "Satin blouse" !in texts)
        val asked = host.server.received.last { it.path.endsWith("/RecommendationProduct/getRecommendationEmptySearch") }
        assertTrue(asked.body, "\"useRanker\":true" in asked.body)

        // The widget's info button shows the recommendations' info text in a dialog.
        StartProgram.tap(activity.window.decorView, "Info")
        val popup = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
            .first { it.tag == "PopupDialog" } as DialogFragment
        val info = StartProgram.screenTexts(popup.requireView().rootView)
        assertTrue(info.toString(), "Picked from what sells best with shoppers like you." in info)
        popup.dismiss()
        StartProgram.settle(1)

        activity.findViewById<EditText>(R.id.etSearch)!!.setText("dress")
        StartProgram.settle(2)
        assertTrue("Recommended for you" !in StartProgram.screenTexts(activity.window.decorView))
        activity.findViewById<EditText>(R.id.etSearch)!!.setText("")
        StartProgram.settle(1)

        StartProgram.tap(activity.window.decorView, "Slim fit jeans")
        repeat(10) { if (host.server.received.none { it.path.endsWith("/modelOption.json") }) StartProgram.settle(1) }
        val opened = host.server.received.last { it.path.endsWith("/modelOption.json") }
        assertTrue(opened.params.toString(), "10600" in opened.params["q"].orEmpty())
    }

    @Test
    fun aProductPageShowsTheOtherProductsOfItsCategoryAndOneTappedOpensItsPage() {
        StartProgram.skipTutorialOnFirstLaunch()
        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/floral-midi-dress/1010/10100")).get()
        StartProgram.textsOnceShown(activity, "Floral midi dress")
        StartProgram.scrollTo(activity, "You may also like")
        // The dress's category's two other dresses, asked for the shown colour with the ranker.
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("You may also like", "Linen summer dress", "Knitted sweater dress")))
        val asked = host.server.received.last { it.path.endsWith("/RecommendationProduct/getRecommendationProductDetail") }
        assertTrue(asked.body, "\"optionIds\":[\"10100\"]" in asked.body && "\"useRanker\":true" in asked.body)

        // The linen dress tapped: its page opens and asks for its own recommendations, the floral dress among them.
        StartProgram.tap(activity.window.decorView, "Linen summer dress")
        repeat(10) { if (host.server.received.none { "10200" in it.body && it.path.endsWith("/getRecommendationProductDetail") }) StartProgram.settle(1) }
        assertTrue(host.server.received.last { it.path.endsWith("/modelOption.json") }.params["q"].orEmpty().contains("10200"))
        StartProgram.scrollTo(activity, "Floral midi dress")
        assertTrue(StartProgram.screenTexts(activity.window.decorView).toString(), StartProgram.textView(activity.window.decorView, "Floral midi dress") != null)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
