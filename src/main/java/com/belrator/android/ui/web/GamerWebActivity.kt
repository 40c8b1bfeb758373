/*
 * Hosts a WebView that opens the address from the "GAMER_URL" extra with JavaScript and DOM
 * storage turned on. Back steps through the page history before closing the activity, and the exit
 * button closes it at once.
 */
package com.belrator.android.ui.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GamerWebActivity : Hilt_GamerWebActivity() {
    var webView: WebView? = null

    override fun onBackPressed() {
        if (webView?.canGoBack() == true)
            webView?.goBack()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gamer_web)

        webView = findViewById(R.id.webview)
        findViewById<ImageButton>(R.id.exitButton)?.setOnClickListener {
            finish()
        }
        webView?.settings?.domStorageEnabled = true
        // A plain WebViewClient keeps links the user follows inside this WebView rather than
        // opening another app.
        webView?.webViewClient = WebViewClient()
        webView?.settings?.javaScriptEnabled = true
        intent.getStringExtra("GAMER_URL")?.apply { webView?.loadUrl(this) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
