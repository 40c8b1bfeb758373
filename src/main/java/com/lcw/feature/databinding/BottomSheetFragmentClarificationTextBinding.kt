package com.lcw.feature.databinding

import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import views.ViewLookup

/** View binding of layout/bottom_sheet_fragment_clarification_text.xml: the header, the two texts' tabs and the web view. */
class BottomSheetFragmentClarificationTextBinding(
    private val rootView: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val tabLayout: TabLayout,
    val webView: WebView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        /** Fails with the name of the first missing view. */
        @JvmStatic
        fun bind(view: View): BottomSheetFragmentClarificationTextBinding {
            val header = ViewLookup.findChildView<HeaderComponentView>(R.id.headerComponentView, view)
                ?: missing(view, R.id.headerComponentView)
            val tabs = ViewLookup.findChildView<TabLayout>(R.id.tabLayout, view) ?: missing(view, R.id.tabLayout)
            val webView = ViewLookup.findChildView<WebView>(R.id.webView, view) ?: missing(view, R.id.webView)
            return BottomSheetFragmentClarificationTextBinding(view as LcwConstraintLayout, header, tabs, webView)
        }

        private fun missing(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
