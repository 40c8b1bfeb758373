package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.checkout.address6.AddressSelectionBinder
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_address_selection_bottom_sheet.xml, as AddressSelectionBinder builds it. */
class FragmentAddressSelectionBottomSheetBinding(
    private val rootView: LinearLayout,
    val btAddNewAddress: LcwTextView,
    val hvAddress: HeaderComponentView,
    val rvAddress: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The same views under the names the sheet and its collectors read them by. */
    val titleText: LcwTextView get() = btAddNewAddress
    val headerView: HeaderComponentView get() = hvAddress
    val listView: LcwRecyclerView get() = rvAddress

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentAddressSelectionBottomSheetBinding = AddressSelectionBinder()(view)
    }
}
