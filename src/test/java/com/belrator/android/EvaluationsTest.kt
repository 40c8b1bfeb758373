package com.belrator.android

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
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
 * My evaluations from the start, signed in: the account menu's ratings row opens the screen, whose
 * first tab lists the product the server's customer bought and has not rated yet; its evaluate
 * button opens the evaluation, which takes no tap without stars, then sends the stars and the
 * comment to the server, which keeps them, and the success screen thanks the customer, lists the
 * other product waiting for a rating and leads back to shopping. The tabs
 * count the customer's summary, and the rated tab lists the new comment, whose show-more toggle
 * expands and collapses it; its status buttons show the rejected comments (none), then the approved.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class EvaluationsTest {

    @Test
    fun theAccountMenusRatingsShowTheProductsWaitingForAnEvaluation() {
        val activity = StartProgram.launch().get()
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvAssessments)!!.performClick()
        StartProgram.settle(3)

        assertTrue(host.server.received.any { it.path.endsWith("/searchCommentSummary") })
        val texts = StartProgram.textsOnceShown(activity, "Slim fit cotton shirt - Navy")
        assertTrue(texts.toString(), "My Ratings" in texts)
        assertTrue(texts.toString(), "Slim fit cotton shirt - Navy" in texts)
        // The tabs count the customer's summary on the server: two products waiting, one rated.
        val tabs = StartProgram.textsOnceShown(activity, "Waiting for Rating (2)")
        assertTrue(tabs.toString(), "Waiting for Rating (2)" in tabs && "My Rated Products (1)" in tabs)

        // The waiting shirt's evaluate button: its evaluation, which takes no tap with a comment and no stars.
        activity.findViewById<View>(R.id.btnEvaluate)!!.performClick()
        StartProgram.settle(2)
        val evaluate = activity.findViewById<View>(R.id.evaluateButton)!!
        assertTrue(StartProgram.screenTexts(activity.window.decorView).toString(), StartProgram.textView(activity.window.decorView, "Slim fit cotton shirt - Navy") != null)
        activity.findViewById<EditText>(R.id.commentInput)!!.setText(comment)
        StartProgram.settle(1)
        assertFalse(evaluate.isClickable)

        // Four stars, as a touch on the bar reports them: the evaluation goes to the server.
        val stars = activity.findViewById<RatingBar>(R.id.ratingBar)!!
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true)
        StartProgram.settle(1)
        assertTrue(evaluate.isClickable)
        evaluate.performClick()
        val thanked = StartProgram.textsOnceShown(activity, "Thank you for your rating!")
        assertTrue(thanked.toString(), "Thank you for your rating!" in thanked)
        val sent = host.server.received.last { it.path.endsWith("/insertUpdateComment.json") }.json().jsonObject
        assertEquals(805L, sent["id"]!!.jsonPrimitive.long)
        assertEquals(4, sent["starScore"]!!.jsonPrimitive.int)
        assertEquals(comment, sent["commentText"]!!.jsonPrimitive.content)

        // The success screen lists the other product still waiting for a rating; start shopping leads to the home tab.
        val others = StartProgram.textsOnceShown(activity, "Floral midi dress - Blue")
        assertTrue(others.toString(), "Other Products Waiting for Your Rating" in others && "Floral midi dress - Blue" in others)
        assertFalse(others.toString(), "Slim fit cotton shirt - Navy" in others)
        StartProgram.tap(activity.window.decorView, "Continue Shopping")
        assertEquals(R.id.navigation_home, activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId)
        assertTrue(StartProgram.textView(activity.window.decorView, "Thank you for your rating!") == null)

        // The ratings opened again from the account menu count the new evaluation among the rated ones.
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.tvAssessments)!!.performClick()
        val counted = StartProgram.textsOnceShown(activity, "Waiting for Rating (1)")
        assertTrue(counted.toString(), "Waiting for Rating (1)" in counted && "My Rated Products (2)" in counted)

        // My rated products: the comment written now beside the one the customer wrote before.
        activity.findViewById<TabLayout>(R.id.tabEvaluation)!!.getTabAt(1)!!.view.performClick()
        val rated = StartProgram.textsOnceShown(activity, comment)
        assertTrue(rated.toString(), comment in rated && "Comfortable all day." in rated)

        // The long comment shows two lines and its show-more toggle, the short one none; the toggle expands it, then collapses it.
        val long = StartProgram.textView(activity.window.decorView, comment)!!
        assertEquals("$rated ${long.lineCount}", 1, rated.count { it == "Show More" })
        val collapsed = long.height
        StartProgram.tap(activity.window.decorView, "Show More")
        assertEquals(Int.MAX_VALUE, long.maxLines)
        assertTrue("${long.height} > $collapsed", long.height > collapsed)
        StartProgram.tap(activity.window.decorView, "Show More")
        assertEquals(2, long.maxLines)
        assertEquals(collapsed, long.height)

        // The status buttons: the rejected ones are none of hers, the approved ones both comments again.
        StartProgram.tap(activity.window.decorView, "Rejected")
        val rejected = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(rejected.toString(), "Approved" in rejected && comment !in rejected && "Comfortable all day." !in rejected)
        StartProgram.tap(activity.window.decorView, "Approved")
        val approved = StartProgram.textsOnceShown(activity, comment)
        assertTrue(approved.toString(), "Comfortable all day." in approved)
    }

    companion object {
        /** The comment typed: three lines, longer than the two that a rated row shows until its show-more toggle. */
        private const val comment = "Soft and fits well.\nThe cotton is thick enough for autumn and keeps its shape.\n" +
            "The navy colour has not faded after five washes."

        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
