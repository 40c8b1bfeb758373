package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwTextView

/** View binding of layout/item_product_sub_properties.xml: one line of a product property section. */
class ItemProductSubPropertiesBinding(
    private val rootView: LcwTextView,
    val productPropertiesText: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwTextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProductSubPropertiesBinding {
            val root = inflater.inflate(R.layout.item_product_sub_properties, parent, false) as LcwTextView
            if (attachToParent) parent?.addView(root)
            return ItemProductSubPropertiesBinding(root, root)
        }
    }
}
