package com.belrator.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * My evaluations from the start, signed in: the account menu's ratings row opens the screen, whose
 * first tab lists the product the server's customer bought and has not rated yet; its evaluate
 * button opens the evaluation, whose photo tile opens the camera (a gallery photo used comes back to
 * the list), whose height and weight card opens the rating criteria, and which takes no tap without
 * stars, then sends the stars, the comment, the height and the weight, which the server keeps,
 * with the photo, and the success screen thanks the customer, lists the
 * other product waiting for a rating and leads back to shopping. The tabs
 * count the customer's summary, and the rated tab lists the new comment, whose show-more toggle
 * expands and collapses it; its status buttons show the rejected comments (none), then the approved.
 * The product's page, opened by its link, counts the rating, and its comments show it with its photo.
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

        // The waiting shirt's evaluate button: its evaluation.
        activity.findViewById<View>(R.id.btnEvaluate)!!.performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.screenTexts(activity.window.decorView).toString(), StartProgram.textView(activity.window.decorView, "Slim fit cotton shirt - Navy") != null)

        // The photo tile opens the camera, whose gallery (the system's picker answers with an image file) gives the photo to use.
        activity.findViewById<RecyclerView>(R.id.rv_image_list)!!.getChildAt(0).performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.galleryIcon)!!.performClick()
        StartProgram.settle(1)
        val file = File.createTempFile("photo", ".png", activity.cacheDir).also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", it) }
        val picker = generateSequence { shadowOf(activity).nextStartedActivity }.last { it.action == Intent.ACTION_GET_CONTENT }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.useButton)!!.performClick()
        StartProgram.settle(2)
        // Back on the evaluation: the photo, then the tile that adds another.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_image_list)!!.adapter!!.itemCount)

        // The evaluation takes no tap with a comment and no stars.
        val evaluate = activity.findViewById<View>(R.id.evaluateButton)!!
        activity.findViewById<EditText>(R.id.commentInput)!!.setText(comment)
        StartProgram.settle(1)
        assertFalse(evaluate.isClickable)

        // The shirt is measured by body size: its height and weight card opens the rating criteria.
        activity.findViewById<View>(R.id.titleText)!!.performClick()
        StartProgram.settle(2)
        StartProgram.tap(ShadowDialog.getLatestDialog()!!.window!!.decorView, "I Understand")

        // Four stars, as a touch on the bar reports them, the height and weight typed: the evaluation goes to the server with the photo.
        val stars = activity.findViewById<RatingBar>(R.id.ratingBar)!!
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true)
        StartProgram.settle(1)
        assertTrue(evaluate.isClickable)
        // The size switch shows the evaluation's flag: off, then on once tapped, and so it is sent.
        val sizeSwitch = activity.findViewById<View>(R.id.showSizeSwitch)!!
        assertEquals("Off", sizeSwitch.contentDescription)
        sizeSwitch.performClick()
        StartProgram.settle(1)
        assertEquals("On", sizeSwitch.contentDescription)
        activity.findViewById<EditText>(R.id.heightInput)!!.setText("175")
        activity.findViewById<EditText>(R.id.weightInput)!!.setText("68")
        evaluate.performClick()
        val thanked = StartProgram.textsOnceShown(activity, "Thank you for your rating!")
        assertTrue(thanked.toString(), "Thank you for your rating!" in thanked)
        val sent = host.server.received.last { it.path.endsWith("/insertUpdateComment.json") }.json().jsonObject
        assertEquals(805L, sent["id"]!!.jsonPrimitive.long)
        assertEquals(4, sent["starScore"]!!.jsonPrimitive.int)
        assertEquals(comment, sent["commentText"]!!.jsonPrimitive.content)
        assertEquals(175, sent["customerHeight"]!!.jsonPrimitive.int)
        assertEquals(68, sent["customerWeight"]!!.jsonPrimitive.int)
        assertEquals("true", sent["isShowProductSize"]!!.jsonPrimitive.content)
        assertTrue(sent["imageList"]!!.jsonArray.single().jsonObject["imageBitmap"]!!.jsonPrimitive.content.isNotEmpty())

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

        // The navy shirt's page, opened by its link, counts the new rating; its comments show the comment with its photo, as sent.
        val page = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2002")).get()
        StartProgram.textsOnceShown(page, "4.0 (1)")
        StartProgram.tap(page.window.decorView, "4.0 (1)")
        val comments = StartProgram.textsOnceShown(page, comment)
        assertTrue(comments.toString(), "All Ratings (1)" in comments && comment in comments)
        val photo = page.findViewById<RecyclerView>(R.id.rvCommentPhotoList)!!.getChildAt(0).findViewById<ImageView>(R.id.ivImage)!!
        repeat(10) { if (photo.drawable == null) StartProgram.settle(1) }
        assertTrue(host.server.received.any { it.path == "/images/comment-505-1.png" } && photo.drawable != null)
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
