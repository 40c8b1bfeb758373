package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/** View binding of layout/fragment_order_confirmation.xml, as OrderConfirmationBinder binds it. */
class FragmentOrderConfirmationBinding(
    private val rootView: LcwConstraintLayout,
    val recyclerView: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentOrderConfirmationBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.recyclerView),
        )
    }
}
