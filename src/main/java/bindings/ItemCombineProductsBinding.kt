package bindings

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView

/** The view binding of item_combine_products: an outfit's main image and four small ones. */
class ItemCombineProductsBinding(
    val clRoot: LcwConstraintLayout,
    val ivMain: LcwImageView,
    val ivMiniFirst: LcwImageView,
    val ivMiniForth: LcwImageView,
    val ivMiniSec: LcwImageView,
    val ivMiniThird: LcwImageView,
) : ViewBinding {
    override fun getRoot(): View = clRoot
}
