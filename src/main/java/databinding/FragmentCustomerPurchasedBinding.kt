package databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.view.binding.BottomSheetBinding
import app.view.binding.ComponentViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import norbevel.NorbeVelBinder

/**
 * View binding of layout/fragment_customer_purchased.xml (norbevel.NorbeVelBinder builds it, in this
 * order), with the names NorbeVelFragment reads.
 */
class FragmentCustomerPurchasedBinding(
    private val rootView: LcwConstraintLayout,
    val groupListView: Group,
    val incEmptyLayout: BottomSheetBinding,
    val incFilterLayout: ComponentViewBinding,
    val ivBack: LcwImageView,
    val rvNorbeVelList: LcwRecyclerView,
    val rvQuickFilter: LcwRecyclerView,
    val tvDateInfo: LcwTextView,
    val tvProductCount: LcwTextView,
    val tvTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The fragment's names for the same views. */
    val norbeVelList: LcwRecyclerView get() = rvNorbeVelList
    val norbeVelBrandList: LcwRecyclerView get() = rvQuickFilter
    val norbeVelFilter: ComponentViewBinding get() = incFilterLayout
    val norbeVelBackButton: LcwImageView get() = ivBack
    val norbeVelErrorLayout: BottomSheetBinding get() = incEmptyLayout

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCustomerPurchasedBinding = NorbeVelBinder(view)
    }
}
