package com.lcw.feature.databinding

import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwLinearLayout

/** View binding of layout/bottom_sheet_webview_fragment.xml (built by app.webview2.WebViewBindingFunction). */
class BottomSheetWebviewFragmentBinding(
    private val rootView: LcwLinearLayout,
    val headerComponentView: HeaderComponentView,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    /** The header under the name the sheet's merged state collector (androidx.databinding.r_2 kind 7) sets it by. */
    val header: HeaderComponentView
        get() = headerComponentView
}
