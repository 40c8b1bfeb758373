package webcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrator.android.R

/**
 * The other version's (v2) web page: its callers hand it the page's URL under "spanType" and the
 * title shown above it under "toolbarTitle".
 */
class WebContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.web_content_title)!!.text = arguments?.getString("toolbarTitle").orEmpty()
        val webView = view.findViewById<WebView>(R.id.web_content_webview)!!
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        arguments?.getString("spanType")?.takeIf { it.isNotBlank() }?.let { webView.loadUrl(it) }
    }
}
