package com.lcw.feature.checkout.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/item_masterpass_card.xml: one saved MasterPass card of the card row. */
class ItemMasterpassCardBinding(
    private val rootView: View,
    @JvmField val cardLogo: LcwImageView,
    @JvmField val cardNameText: LcwTextView,
    @JvmField val cardNumberText: LcwTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemMasterpassCardBinding =
            bind(inflater.inflate(R.layout.item_masterpass_card, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View) = ItemMasterpassCardBinding(
            rootView,
            rootView.requiredView(R.id.cardLogo),
            rootView.requiredView(R.id.cardNameText),
            rootView.requiredView(R.id.cardNumberText),
        )
    }
}
