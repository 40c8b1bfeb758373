package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwTextView

/** View binding of layout/item_text.xml: one row of text (valueView). */
class ItemTextBinding(
    private val rootView: LcwTextView,
    @JvmField val valueView: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwTextView = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ItemTextBinding = ItemTextBinding(rootView as LcwTextView, rootView)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemTextBinding =
            bind(inflater.inflate(R.layout.item_text, parent, attachToParent))
    }
}
