package com.lcw.feature.checkout.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView

/** View binding of layout/item_view_product_images.xml: one product image of the shared wish list. */
class ItemViewProductImagesBinding(
    private val rootView: View,
    @JvmField val ivProduct: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemViewProductImagesBinding =
            bind(inflater.inflate(R.layout.item_view_product_images, parent, attachToParent))

        @JvmStatic
        fun bind(view: View) = ItemViewProductImagesBinding(view, view.requiredView(R.id.ivProduct))
    }
}
