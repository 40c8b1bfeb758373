package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.belrator.android.StartProgram.Companion.textsOnceShown

/**
 * A product's comments: its page shows its ratings' average and count; their tap opens all its
 * comments, newest first; the sort sheet's "Lowest rated" lists them by rating; the filter
 * screen's photos-only switch leaves the comment with a photo; a comment row's search text is
 * sent with the next load; a like before signing in asks to sign in and sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1600dp", application = CoreApp::class)
class CommentsTest {

    @Test
    fun aProductsCommentsOpenFromItsPageAndSortByRating() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        // The white shirt's three published ratings: 5, 4 and 3 stars.
        textsOnceShown(activity, "4.0 (3)")
        tap(activity, "4.0 (3)")

        val newest = "Fits well and the fabric is soft."
        val older = "Good quality, the sleeves are a little long."
        var texts = textsOnceShown(activity, newest)
        assertTrue(texts.toString(), texts.containsAll(listOf("All Ratings (3)", newest, older)))
        assertTrue(texts.toString(), texts.indexOf(newest) < texts.indexOf(older))

        tap(activity, R.id.llSort)
        texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Newest", "Highest rated", "Lowest rated")))
        tap(activity, "Lowest rated")
        tap(activity, R.id.ratingButton)
        repeat(10) { if (host.server.received.none { "starScore" in it.body && "asc" in it.body }) StartProgram.settle(1) }
        val sorted = host.server.received.last { it.path.endsWith("/searchCommentSummary") }
        assertTrue(sorted.body, sorted.body.replace(" ", "").contains("\"sortFields\":{\"starScore\":\"asc\"}"))
        texts = textsOnceShown(activity, newest)
        // The 4-star comment now comes before the 5-star one.
        assertTrue(texts.toString(), texts.indexOf(older) in 0 until texts.indexOf(newest))

        // The filter screen's photos-only switch, applied: only the comment with a photo is left.
        tap(activity, R.id.llFilter)
        tap(activity, R.id.ivSwitchOnlyComment)
        StartProgram.settle(1)
        tap(activity, R.id.ratingButton)
        repeat(10) { if (host.server.received.none { "onlyExistPictureComment\":true" in it.body }) StartProgram.settle(1) }
        assertTrue(host.server.received.any { it.path.endsWith("/searchCommentSummary") && "onlyExistPictureComment\":true" in it.body })
        texts = textsOnceShown(activity, newest)
        assertTrue(texts.toString(), newest in texts && older !in texts)

        // A comment row's search text: the comments are asked for with it.
        val comments = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<app.comments.AllCommentsFragment>().first()
        comments.summaryAdapter.value.commentListener.onTextChanged("soft", comments.stringResourceManager)
        repeat(10) { if (host.server.received.none { "commentText" in it.body }) StartProgram.settle(1) }
        val searched = host.server.received.last { it.path.endsWith("/searchCommentSummary") }
        assertTrue(searched.body, searched.body.replace(" ", "").contains("\"commentText\":\"soft\""))

        // A like before signing in: the sign-in message, and no vote reaches the server.
        activity.window.decorView.findViewById<View>(R.id.ivLike)!!.performClick()
        StartProgram.settle(2)
        val dialogs = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
        val popup = dialogs.first { it.tag == "PopupDialog" }
        assertTrue(StartProgram.screenTexts(popup.requireView().rootView).toString(),
            "Please log in to rate a product." in StartProgram.screenTexts(popup.requireView().rootView))
        assertEquals(0, host.server.received.count { it.path.endsWith("/setVote.json") })
    }

    /** Taps the shown view [id] and lets the screen settle. */
    private fun tap(activity: Activity, id: Int) {
        val view = activity.window.decorView.findViewById<View>(id)
            ?: error("No view ${activity.resources.getResourceName(id)} on ${StartProgram.screenTexts(activity.window.decorView)}")
        view.performClick()
        StartProgram.settle(2)
    }

    private fun tap(activity: Activity, text: String) = StartProgram.tap(activity.window.decorView, text)

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
