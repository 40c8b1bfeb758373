/*
 * Forwards each page start to the listener before the WebView's default handling, and logs each
 * finished page's URL at verbose level, where a null URL logs as "null".
 */
package com.zendemex.sdk.webhandlers

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

class WalletWebViewClient(private val clientEventListener: ClientEventListener) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        Log.v("PAGE LOADED", url.toString())
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        clientEventListener.onPageStarted()
        super.onPageStarted(view, url, favicon)
    }

}
