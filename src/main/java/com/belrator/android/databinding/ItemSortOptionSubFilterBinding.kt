package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/item_sort_option_sub_filter.xml, a sort option row of the filter list: its radio button and name. */
class ItemSortOptionSubFilterBinding(
    private val rootView: LinearLayout,
    val radioButton: RadioButton,
    val tvSortName: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSortOptionSubFilterBinding =
            bind(inflater.inflate(R.layout.item_sort_option_sub_filter, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemSortOptionSubFilterBinding = ItemSortOptionSubFilterBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.radioButton),
            ViewCompat.requireViewById(view, R.id.tvSortName),
        )
    }
}
