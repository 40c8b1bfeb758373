package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import app.home.ui.VideoViewHolder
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
 * The stories and the video of a home page (home.json's Women page): its story strip (a
 * STORY_WIDGET component) and its video (a MOBILE_PLAYER component with a product button).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h2000dp", application = CoreApp::class)
class HomeStoriesTest {

    @Test
    fun aStoryOfTheStripOpensItsProduct() {
        val page = openWomenPage()
        val stories = views(page).filter { it.contentDescription?.toString()?.endsWith(" story") == true }.toList()
        assertEquals(listOf("Shirt story", "Jeans story"), stories.map { it.contentDescription.toString() })

        val screen = page.rootView
        stories[1].performClick()
        val texts = waitForText(screen, "Straight leg jeans")
        assertTrue(texts.toString(), "Straight leg jeans" in texts)
    }

    @Test
    fun theVideoPlaysAndItsButtonOpensItsProduct() {
        val page = openWomenPage()
        val player = views(page).filterIsInstance<PlayerView>().single().player!!
        assertEquals(host.server.url + "videos/denim-week.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // The server's video (its placeholder) loads: the player knows its video track, with no error.
        repeat(20) { if (player.currentTracks.groups.none { it.type == C.TRACK_TYPE_VIDEO }) StartProgram.settle(1) }
        assertTrue("${player.playerError}", player.playerError == null && player.currentTracks.groups.any { it.type == C.TRACK_TYPE_VIDEO })
        // The loaded video stays in the shared cache, so a replay does not fetch it again.
        repeat(20) { if (VideoViewHolder.videoCache!!.cacheSpace == 0L) StartProgram.settle(1) }
        assertTrue(VideoViewHolder.videoCache!!.cacheSpace > 0)

        val screen = page.rootView
        views(page).filterIsInstance<TextView>().single { it.text.toString() == "Shop the shirt" }.performClick()
        val texts = waitForText(screen, "Slim fit cotton shirt")
        assertTrue(texts.toString(), "Slim fit cotton shirt" in texts)
    }

    /** Starts the app, skips the tutorial and taps home's Women tab; gives the page shown. */
    private fun openWomenPage(): View {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Women" }
            .let { tab -> generateSequence(tab as View) { it.parent as? View }.first { it.isClickable }.performClick() }
        StartProgram.settle(3)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        return pager.children.single { it.left == pager.scrollX }
    }

    private fun views(root: View): Sequence<View> =
        generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filter { it.isShown }

    /** The screen's texts once [text] shows (the server's answer takes a moment of real time). */
    private fun waitForText(root: View, text: String): List<String> {
        var texts = StartProgram.screenTexts(root)
        repeat(20) {
            if (text !in texts) {
                StartProgram.settle(1)
                texts = StartProgram.screenTexts(root)
            }
        }
        return texts
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
