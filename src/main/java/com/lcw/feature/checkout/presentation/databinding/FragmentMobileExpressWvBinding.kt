package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import app.webview.WebViewBinder
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_mobile_express_wv.xml, as WebViewBinder builds it. */
class FragmentMobileExpressWvBinding(
    private val rootView: LcwConstraintLayout,
    @JvmField val exitButton: LcwImageView,
    @JvmField val toolbarTitle: LcwTextView,
    @JvmField val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The title, under the name the page's event collector (r_2's kind 4) reads it by. */
    val titleText: LcwTextView get() = toolbarTitle

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMobileExpressWvBinding = WebViewBinder.INSTANCE(view)
    }
}
