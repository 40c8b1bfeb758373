package com.lcw.feature.checkout.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwTextView

/** View binding of layout/item_payment_installlment.xml: one installment option of the card row. */
class ItemPaymentInstalllmentBinding(
    private val rootView: LcwCardView,
    @JvmField val cvInstallment: LcwCardView,
    @JvmField val tvInstallmentTitle: LcwTextView,
    @JvmField val tvInstallmentDescription: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwCardView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPaymentInstalllmentBinding =
            bind(inflater.inflate(R.layout.item_payment_installlment, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View) = ItemPaymentInstalllmentBinding(
            rootView as LcwCardView,
            rootView,
            rootView.requiredView(R.id.tvInstallmentTitle),
            rootView.requiredView(R.id.tvInstallmentDescription),
        )
    }
}
