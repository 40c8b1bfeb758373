package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.card.MaterialCardView

/** View binding of layout/item_option_color_sub_filter.xml, a colour option row of the filter list: the swatch in its bordered card and the colour name. */
class ItemOptionColorSubFilterBinding(
    private val rootView: LinearLayout,
    val cardViewBorder: MaterialCardView,
    val imageViewColor: ImageView,
    val textViewColor: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOptionColorSubFilterBinding =
            bind(inflater.inflate(R.layout.item_option_color_sub_filter, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemOptionColorSubFilterBinding = ItemOptionColorSubFilterBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.cardViewBorder),
            ViewCompat.requireViewById(view, R.id.imageViewColor),
            ViewCompat.requireViewById(view, R.id.textViewColor),
        )
    }
}
