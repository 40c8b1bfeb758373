package app.binding2

import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.lcw.feature.precheckout.presentation.productdetail.component.explorebody.ProductExploreBodyComponentView
import com.lcw.feature.view.size.SizeComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_store_stock_size.xml (app.storestock.StoreStockSizeBindFunction
 * builds it, in this order).
 */
class StoreStockSizeBinding(
    private val rootView: LcwConstraintLayout,
    val btn: LcwButtonSecondary,
    val exploreBodyView: ProductExploreBodyComponentView,
    val ivClose: LcwImageView,
    val lcwStoreGroup: Group,
    val sizeComponentView: SizeComponentView,
    val tvDescription: LcwTextView,
    val tvTitle: LcwTextView,
    val tvWhichSize: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The close and main buttons under the names the screen reads them by. */
    val cancelButton: LcwImageView get() = ivClose
    val submitButton: LcwButtonSecondary get() = btn
}
