package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/** View binding of layout/fragment_order_detail_address_child.xml. */
class FragmentOrderDetailAddressChildBinding(
    private val rootView: LcwConstraintLayout,
    val recyclerView: LcwRecyclerView,
    val selectAddressButton: LcwButtonSecondary,
    val saveButton: LcwButtonPrimary,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentOrderDetailAddressChildBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.recyclerView),
            view.requiredView(R.id.selectAddressButton),
            view.requiredView(R.id.saveButton),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_order_detail_address_child, parent, attachToParent))
    }
}
