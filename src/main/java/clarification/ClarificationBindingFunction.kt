/*
 * Turns the fragment's root view into FragmentClarificationTextBinding. It searches the hierarchy
 * for the header, then the tab layout, then the web view, and stops at the first one it cannot
 * find. It builds the binding only when all three exist, using the root itself as the
 * LcwConstraintLayout.
 */
package clarification

import android.view.View
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R
import databinding.FragmentClarificationTextBinding
import views.ViewLookup

internal object ClarificationBindingFunction : Function1<View, FragmentClarificationTextBinding> {
    public override fun invoke(p0: View): FragmentClarificationTextBinding {
        // viewId always holds the ID of the lookup just tried, so the exception below names the
        // first missing view.
        var viewId: Int
        viewId = R.id.headerComponentView
        val headerComponentView = ViewLookup.findViewByIdRecursive(viewId, p0) as HeaderComponentView?
        if (headerComponentView != null) {
            viewId = R.id.tabLayout
            val tabLayout = ViewLookup.findViewByIdRecursive(viewId, p0) as TabLayout?
            if (tabLayout != null) {
                viewId = R.id.webView
                val webView = ViewLookup.findViewByIdRecursive(viewId, p0) as WebView?
                if (webView != null) {
                    return FragmentClarificationTextBinding(
                        p0 as LcwConstraintLayout,
                        headerComponentView,
                        tabLayout,
                        webView
                    )
                }
            }
        }
        val missingId = p0.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
