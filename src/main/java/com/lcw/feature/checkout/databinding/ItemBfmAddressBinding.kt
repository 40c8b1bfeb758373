package com.lcw.feature.checkout.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView

/** View binding of layout/item_bfm_address.xml: one selectable address of the buy-for-me sheet. */
class ItemBfmAddressBinding(
    private val rootView: View,
    @JvmField val clShippingAddress: View,
    @JvmField val ilBfmAddressSelectableInfo: LayoutSelectableInfoBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemBfmAddressBinding =
            bind(inflater.inflate(R.layout.item_bfm_address, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View) = ItemBfmAddressBinding(
            rootView,
            rootView.requiredView(R.id.clShippingAddress),
            LayoutSelectableInfoBinding.bind(rootView.requiredView(R.id.ilBfmAddressSelectableInfo)),
        )
    }
}
