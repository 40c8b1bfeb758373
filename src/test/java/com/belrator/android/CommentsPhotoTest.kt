package com.belrator.android

import android.net.Uri
import android.view.View
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.StartProgram.Companion.textsOnceShown
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A comment's photo: from a product's page its ratings open its comments; the photo of the
 * comment that has one opens the comment photos screen with that comment's writer and size.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1600dp", application = CoreApp::class)
class CommentsPhotoTest {

    @Test
    fun aCommentsPhotoOpensTheCommentPhotosScreen() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        textsOnceShown(activity, "4.0 (3)")
        var rating: View = textView(activity.window.decorView, "4.0 (3)")!!
        while (!rating.hasOnClickListeners()) rating = rating.parent as View
        rating.performClick()
        textsOnceShown(activity, "Fits well and the fabric is soft.")

        // The newest comment's photo.
        val photos = generateSequence(listOf(activity.window.decorView)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() }
        }.flatten().filter { it.id == R.id.ivImage && it.isShown }
        photos.first().performClick()
        val texts = textsOnceShown(activity, "Comment Photos")
        assertTrue(texts.toString(), texts.containsAll(listOf("Comment Photos", "Ayse K.")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
