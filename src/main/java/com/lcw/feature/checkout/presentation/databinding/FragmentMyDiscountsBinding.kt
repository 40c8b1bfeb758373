package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_my_discounts.xml, as MyDiscountsFragment reads it. */
class FragmentMyDiscountsBinding(
    private val rootView: LcwConstraintLayout,
    val imageViewBack: LcwImageView,
    val textViewTitle: LcwTextView,
    val recyclerViewMyDiscount: LcwRecyclerView,
    val textViewEmpty: LcwTextView,
    val linearLayoutDeleteCoupon: LcwLinearLayout,
    val textViewTitleDeleteCoupon: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMyDiscountsBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.imageViewBack),
            view.requiredView(R.id.textViewTitle),
            view.requiredView(R.id.recyclerViewMyDiscount),
            view.requiredView(R.id.textViewEmpty),
            view.requiredView(R.id.linearLayoutDeleteCoupon),
            view.requiredView(R.id.textViewTitleDeleteCoupon),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_my_discounts, parent, attachToParent))
    }
}
