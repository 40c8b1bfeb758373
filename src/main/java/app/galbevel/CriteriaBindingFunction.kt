/*
 * Builds a WebPageBinding from an inflated layout by looking up six required child views in a
 * fixed order, each through a recursive id search under the root. A lookup runs only after the
 * previous one found its view, so the first missing view ends the chain. The root is cast to
 * LcwConstraintLayout, and the two card views are checked for presence but not passed to the
 * binding.
 */
package app.galbevel

import android.view.View
import android.webkit.WebView
import app.view.binding.WebPageBinding
import views.findViewByIdRecursive
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R.id as ViewIds

object CriteriaBindingFunction : (View) -> WebPageBinding {
    override fun invoke(view: View): WebPageBinding {
        // Id of the view currently looked up, reported when it is missing
        var id = ViewIds.btnLayout
        val lcwCardView = findViewByIdRecursive(id, view) as LcwCardView?
        if (lcwCardView != null) {
            id = ViewIds.btnUnderstand
            val handlerScope = findViewByIdRecursive(id, view) as LcwButtonPrimary?
            if (handlerScope != null) {
                id = ViewIds.cvTop
                val lcwCardView2 = findViewByIdRecursive(id, view) as LcwCardView?
                if (lcwCardView2 != null) {
                    id = ViewIds.ivClose
                    val lcwImageView = findViewByIdRecursive(id, view) as LcwImageView?
                    if (lcwImageView != null) {
                        id = ViewIds.tvTitle
                        val lcwTextView = findViewByIdRecursive(id, view) as LcwTextView?
                        if (lcwTextView != null) {
                            id = ViewIds.wVGalbeVel
                            val webView = findViewByIdRecursive(id, view) as WebView?
                            if (webView != null) {
                                // None of the lookups check the root's type, so a root of another
                                // type fails here with a ClassCastException instead of the
                                // missing-view exception.
                                return WebPageBinding(
                                    view as LcwConstraintLayout,
                                    handlerScope,
                                    lcwImageView,
                                    lcwTextView,
                                    webView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id; if tvTitle
        // is absent, for example, the message names tvTitle rather than wVGalbeVel.
        val rawResName = view.getResources().getResourceName(id)
        val throwable = NullPointerException("Missing required view with ID: ".plus(rawResName))
        throw throwable
    }
}
