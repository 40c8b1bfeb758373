package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwLinearLayout

/** View binding of layout/item_norbe_vel_filter.xml, a sub-filter row of the purchased products' filter: its check box with the name and its item count. */
class ItemNorbeVelFilterBinding(
    private val rootView: LcwLinearLayout,
    val cbFilterItem: CheckBox,
    val tvCount: TextView,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemNorbeVelFilterBinding =
            bind(inflater.inflate(R.layout.item_norbe_vel_filter, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemNorbeVelFilterBinding = ItemNorbeVelFilterBinding(
            view as LcwLinearLayout,
            ViewCompat.requireViewById(view, R.id.cbFilterItem),
            ViewCompat.requireViewById(view, R.id.tvCount),
        )
    }
}
