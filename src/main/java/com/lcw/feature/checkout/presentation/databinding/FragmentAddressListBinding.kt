package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/** View binding of layout/fragment_address_list.xml. */
class FragmentAddressListBinding(
    private val rootView: LcwConstraintLayout,
    val rvAddress: LcwRecyclerView,
    val btAddNewAddress: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentAddressListBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.rvAddress),
            view.requiredView(R.id.btAddNewAddress),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_address_list, parent, attachToParent))
    }
}
