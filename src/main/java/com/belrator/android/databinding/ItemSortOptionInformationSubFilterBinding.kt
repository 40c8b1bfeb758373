package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/item_sort_option_information_sub_filter.xml, the sort information row of the filter list. */
class ItemSortOptionInformationSubFilterBinding(
    private val rootView: LinearLayout,
    val textViewSortInformation: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSortOptionInformationSubFilterBinding =
            bind(inflater.inflate(R.layout.item_sort_option_information_sub_filter, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemSortOptionInformationSubFilterBinding = ItemSortOptionInformationSubFilterBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.textViewSortInformation),
        )
    }
}
