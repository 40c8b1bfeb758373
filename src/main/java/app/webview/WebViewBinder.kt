/*
 * Builds a FragmentMobileExpressWvBinding from an inflated view, wrapped as a function reference
 * so it can be passed where a (View) -> binding function is expected. invoke looks up the app bar,
 * exit button, toolbar title and web view in that order, and stops at the first one that is
 * absent. The shared INSTANCE records bind, with one parameter, as the referenced function.
 */
package app.webview

import android.view.View
import android.webkit.WebView
import com.lcw.feature.checkout.presentation.databinding.FragmentMobileExpressWvBinding
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import kotlin.jvm.internal.FunctionReferenceImpl
import views.ViewLookup

class WebViewBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, Any?> {

    // Binds the web view screen, failing with the resource name of the first missing view.
    override fun invoke(view: View): FragmentMobileExpressWvBinding {
        // The app bar is only checked for presence and is not kept. The root view itself is cast
        // to LcwConstraintLayout and becomes the binding's root, so a root of another type throws
        // ClassCastException.
        if (ViewLookup.findViewByIdRecursive<LcwAppBarLayout>(R.id.appBarLayout, view) != null) {
            val layout = view as LcwConstraintLayout
            val exitButton = ViewLookup.findViewByIdRecursive<LcwImageView>(R.id.exitButton, view)
            if (exitButton != null) {
                val toolbarTitle = ViewLookup.findViewByIdRecursive<LcwTextView>(R.id.toolbarTitle, view)
                if (toolbarTitle != null) {
                    val webView = ViewLookup.findViewByIdRecursive<WebView>(R.id.webView, view)
                    if (webView != null) {
                        return FragmentMobileExpressWvBinding(layout, exitButton, toolbarTitle, webView)
                    }
                    // Each missing view raises a NullPointerException naming its resource. If both
                    // the title and the web view are missing, only toolbarTitle is reported.
                    val resourceName = view.resources.getResourceName(R.id.webView)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val resourceName = view.resources.getResourceName(R.id.toolbarTitle)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val resourceName = view.resources.getResourceName(R.id.exitButton)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = view.resources.getResourceName(R.id.appBarLayout)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = WebViewBinder(
            1,
            FragmentMobileExpressWvBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lcw/feature/checkout/presentation/databinding/FragmentMobileExpressWvBinding;",
            0
        )
    }
}
