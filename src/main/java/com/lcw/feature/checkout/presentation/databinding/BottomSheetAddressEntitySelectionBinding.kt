package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.addressselect.AddressSelectionBinder
import com.belrator.android.R
import com.lcw.feature.view.search.SearchComponentView
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of layout/bottom_sheet_address_entity_selection.xml: the search field (its text
 * field etFilter, read as searchEditText too) and the location list rvItems (read as resultList)
 * in its container selectionList.
 */
class BottomSheetAddressEntitySelectionBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val etFilter: LcwEditText,
    @JvmField val rvItems: LcwRecyclerView,
) : ViewBinding {
    @JvmField val searchComponent: SearchComponentView = rootView.requiredView(R.id.searchComponent)
    @JvmField val selectionList: View = rootView.requiredView(R.id.selectionList)
    val resultList: LcwRecyclerView get() = rvItems
    val searchEditText: LcwEditText get() = etFilter

    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): BottomSheetAddressEntitySelectionBinding = AddressSelectionBinder(rootView)
    }
}
