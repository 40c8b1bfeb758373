package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The view binding of a row with a description, a title and a divider; [kind] names the row's
 * layout (26: item_product_return_exchange, which ProductReturnAdapter inflates).
 */
class MergedViewBinding(
    private val rootView: View,
    val descriptionView: View,
    val titleView: View,
    val dividerView: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
