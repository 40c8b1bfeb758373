package app.productdescription

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belrator.android.R

/** The product description's two navigation actions, with their arguments, as the screen takes them. */
class ProductDescriptionFragmentDirections private constructor() {

    /** One action and the arguments it carries to its destination. */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** The size guide web page, under the given title. */
        fun actionProductDescriptionFragmentToWebview(title: String, productSizeGuideUrl: String): NavDirections =
            Action(
                R.id.action_productDescriptionFragment_to_webview,
                Bundle().apply {
                    putString("title", title)
                    putString("productSizeGuideUrl", productSizeGuideUrl)
                },
            )

        /** A product web page (the fabric or wash care guide), under the given header. */
        fun actionProductDescriptionFragmentToProductWebFragment(url: String, header: String): NavDirections =
            Action(
                R.id.action_productDescriptionFragment_to_productWebFragment,
                Bundle().apply {
                    putString("url", url)
                    putString("header", header)
                },
            )
    }
}
