package com.belrator.android

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Robolectric's web view, which loads no page, keeping what the app posts to a page (its address
 * and form) for the test that plays the page's browser.
 */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    var posted: Pair<String, ByteArray>? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        posted = url to postData
    }
}
