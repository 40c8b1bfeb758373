package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/item_option_sub_filter.xml, an option row of the filter list: its check box and name. */
class ItemOptionSubFilterBinding(
    private val rootView: LinearLayout,
    val checkBox: CheckBox,
    val tvFilterName: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOptionSubFilterBinding =
            bind(inflater.inflate(R.layout.item_option_sub_filter, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemOptionSubFilterBinding = ItemOptionSubFilterBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.checkBox),
            ViewCompat.requireViewById(view, R.id.tvFilterName),
        )
    }
}
