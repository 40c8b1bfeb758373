package com.belrator.android

import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Sharing a product: its page's share button opens the share sheet with the product's link; the
 * sheet's "more" starts the system's share chooser with the link in its text.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h1200dp", application = CoreApp::class)
class ShareTest {

    @Test
    fun theShareSheetHandsTheProductsLinkToTheShareChooser() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        StartProgram.textsOnceShown(activity, "Slim fit cotton shirt")

        activity.window.decorView.findViewById<View>(R.id.ivShare)!!.performClick()
        StartProgram.settle(2)
        val sheet = StartProgram.screenTexts(activity.window.decorView.rootView) +
            (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } + it.childFragmentManager.fragments }
                .mapNotNull { it.view?.rootView }.flatMap { StartProgram.screenTexts(it) }
        assertTrue(sheet.toString(), "https://shop.example/p/1001" in sheet)

        val more = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } + it.childFragmentManager.fragments }
            .firstNotNullOf { it.view?.rootView?.findViewById<View>(R.id.llMore) }
        more.performClick()
        StartProgram.settle(1)
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), "https://shop.example/p/1001" in share.getStringExtra(Intent.EXTRA_TEXT).orEmpty())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
