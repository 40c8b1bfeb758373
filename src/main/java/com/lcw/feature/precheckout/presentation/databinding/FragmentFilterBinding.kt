package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.view.footer.FooterComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_filter.xml: the filter screen's header (title, close), its one
 * list of filter and sort rows, the clear button and the footer. FilterFragment binds it.
 */
class FragmentFilterBinding(
    private val rootView: LcwConstraintLayout,
    val buttonClearSelectedFilters: LcwButtonSecondary,
    val fvFilter: FooterComponentView,
    val ibClose: LcwImageView,
    val rvFiltersComponent: LcwRecyclerView,
    val tvTitle: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The same list, under the names the fragment and its scroll helper read it by. */
    val rvFilterFilterList: LcwRecyclerView get() = rvFiltersComponent
    val recyclerView: LcwRecyclerView get() = rvFiltersComponent

    /** The header, footer and buttons under the names the screen's renderer and fragment read them by. */
    val tvFilterAndSort: LcwTextView get() = tvTitle
    val btnFilterShowProduct: FooterComponentView get() = fvFilter
    val txtCleanFilter: LcwButtonSecondary get() = buttonClearSelectedFilters
    val txtSortTypeFilter: LcwImageView get() = ibClose

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentFilterBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.button_clear_selected_filters),
            view.requiredView(R.id.fvFilter),
            view.requiredView(R.id.ivClose),
            view.requiredView(R.id.rvFilters),
            view.requiredView(R.id.tvHeaderTitle),
        )
    }
}
