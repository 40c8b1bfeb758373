package app.view.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.savedfilters.SavedFiltersBindingFunction
import com.belrator.android.R
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_saved_filters.xml (app.savedfilters.SavedFiltersBindingFunction
 * builds it, in this order), with the names app.savedfilters.SavedFiltersFragment reads the list,
 * the header and its close button by.
 */
class FragmentSavedFiltersBinding(
    private val rootView: LcwConstraintLayout,
    val btnStartShopping: LcwButtonPrimary,
    val clHeader: ConstraintLayout,
    val clNoSavedFilter: LcwConstraintLayout,
    val hcSavedFilter: HeaderComponentView,
    val rvSavedFilter: LcwRecyclerView,
    val tvDescription: LcwTextView,
    val tvFilterCount: LcwTextView,
    val tvFirstTitle: LcwTextView,
    val tvNoSavedFilterFirst: LcwTextView,
    val tvNoSavedFilterSecond: LcwTextView,
    val tvNoSavedFilterThird: LcwTextView,
    val tvSecondTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val savedFiltersRecyclerView: LcwRecyclerView get() = rvSavedFilter
    val appBar: HeaderComponentView get() = hcSavedFilter

    /** The header's back icon. */
    val closeButton: View get() = hcSavedFilter.findViewById<View>(R.id.ivBack) as View

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSavedFiltersBinding = SavedFiltersBindingFunction()(view)
    }
}
