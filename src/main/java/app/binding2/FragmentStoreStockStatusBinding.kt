package app.binding2

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import app.store2.FragmentStoreStockStatusBindingFunction
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.view.spinner.LcwMultipleSelectionSpinnerView
import com.lcw.feature.view.spinner.black.BlackLcwSpinnerView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_store_stock_status.xml (app.store2.FragmentStoreStockStatusBindingFunction
 * builds it, in this order), with the names StoreStockStatusFragment reads.
 */
class FragmentStoreStockStatusBinding(
    private val rootView: LcwConstraintLayout,
    val btnGetStores: LcwButtonSecondary,
    val emptyStateGroup: Group,
    val ivClose: LcwImageView,
    val storeListGroup: Group,
    val svCity: BlackLcwSpinnerView,
    val svCounty: LcwMultipleSelectionSpinnerView,
    val tabLayoutStoreView: TabLayout,
    val tvDescription: LcwTextView,
    val tvEmptyStateDescription: LcwTextView,
    val tvEmptyStateTitle: LcwTextView,
    val tvStoreListTitle: LcwTextView,
    val tvTitle: LcwTextView,
    val viewPagerStoreView: ViewPager2,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The fragment's names for the same views. */
    val spinnerView: BlackLcwSpinnerView get() = svCity
    val spinnerCounties: LcwMultipleSelectionSpinnerView get() = svCounty
    val nvpMain: ViewPager2 get() = viewPagerStoreView
    val tlTitle: TabLayout get() = tabLayoutStoreView
    val ivMapSearch: LcwButtonSecondary get() = btnGetStores
    val clEmptyStateContainer: Group get() = emptyStateGroup
    val clStoreContent: Group get() = storeListGroup

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentStoreStockStatusBinding = FragmentStoreStockStatusBindingFunction(view)
    }
}
