package com.belrator.android

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.belrator.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A home banner whose target is a web page (home.json's Outlet page, "Last sizes", a
 * LANDING_PAGE_BANNER): tapping it opens the app's web page sheet, whose WebView loads the
 * banner's URL.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class WebPageTest {

    @Test
    fun aWebPageBannerOpensItsPageInTheWebSheet() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("lcw://homepage?superappid=1&viewkey=outlet")).get() as MainActivity
        val banner = StartProgram.textView(activity.window.decorView, "Last sizes")
        assertNotNull(StartProgram.screenTexts(activity.window.decorView).toString(), banner)
        generateSequence(banner as View) { it.parent as? View }.first { it.isClickable }.performClick()
        StartProgram.settle(2)

        val sheet = activity.navHostFragmentLazy.value.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val webView = sheet.requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals("https://www.shop.example/landing/last-sizes", shadowOf(webView).lastLoadedUrl)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
