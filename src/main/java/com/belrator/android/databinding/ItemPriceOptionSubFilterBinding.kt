package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.google.android.material.slider.RangeSlider

/** View binding of layout/item_price_option_sub_filter.xml, the price range row of the filter list: the slider and the lowest and highest price (textMinPrice and textMaxPrice, which the slider's change listener reads as minLabel and maxLabel). */
class ItemPriceOptionSubFilterBinding(
    private val rootView: LinearLayout,
    val rangeSliderPrice: RangeSlider,
    val textMinPrice: TextView,
    val textMaxPrice: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The lowest price, under the name the slider's change listener reads it by. */
    val minLabel: TextView get() = textMinPrice

    /** The highest price, under that listener's name. */
    val maxLabel: TextView get() = textMaxPrice

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPriceOptionSubFilterBinding =
            bind(inflater.inflate(R.layout.item_price_option_sub_filter, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemPriceOptionSubFilterBinding = ItemPriceOptionSubFilterBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.rangeSliderPrice),
            ViewCompat.requireViewById(view, R.id.textMinPrice),
            ViewCompat.requireViewById(view, R.id.textMaxPrice),
        )
    }
}
