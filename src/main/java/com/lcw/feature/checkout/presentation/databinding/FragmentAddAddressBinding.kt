package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.view.binding.ProductImageTextBinding
import checkout.address2.AddAddressBindingFunction
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of the add-address sheet (AddAddressFragment), as AddAddressBindingFunction builds
 * it: the cancel and save buttons btCancel and btSave, the header hvAddAddress, the BFM header
 * ilPelsaBexHeader, the rule list rvAddAddress and the slide-down message sdAddAddress. The screen
 * reads the list as addressRowRv (recyclerView), the save button as saveAddressAndSelectBtn, the
 * cancel button, which it gives the cancel text, as saveAddressBtn, the BFM header as bfmViews and
 * the message view as addressErrorAlertView.
 */
class FragmentAddAddressBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val btCancel: LcwButtonSecondary,
    @JvmField val btSave: LcwButtonPrimary,
    @JvmField val hvAddAddress: HeaderComponentView,
    @JvmField val ilPelsaBexHeader: ProductImageTextBinding,
    @JvmField val rvAddAddress: LcwRecyclerView,
    @JvmField val sdAddAddress: LcwSlideDownMessageView,
) : ViewBinding {
    val addressRowRv: LcwRecyclerView get() = rvAddAddress
    val recyclerView: LcwRecyclerView get() = rvAddAddress
    val saveAddressAndSelectBtn: LcwButtonPrimary get() = btSave
    val saveAddressBtn: LcwButtonSecondary get() = btCancel
    val bfmViews: ProductImageTextBinding get() = ilPelsaBexHeader
    val addressErrorAlertView: LcwSlideDownMessageView get() = sdAddAddress

    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentAddAddressBinding = AddAddressBindingFunction.binder(view)
    }
}
