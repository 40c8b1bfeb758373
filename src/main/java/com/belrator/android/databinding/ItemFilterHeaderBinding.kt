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

/** View binding of layout/item_filter_header.xml, a group header of the filter list (app.filter.ui.FilterExpandableAdapter): its name, chosen count, chosen names and the expand icon. */
class ItemFilterHeaderBinding(
    private val rootView: LinearLayout,
    val tvFilterName: TextView,
    val tvCount: TextView,
    val tvSelectedFilterName: TextView,
    val ivArrowForStoreStock: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemFilterHeaderBinding =
            bind(inflater.inflate(R.layout.item_filter_header, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemFilterHeaderBinding = ItemFilterHeaderBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.tvFilterName),
            ViewCompat.requireViewById(view, R.id.tvCount),
            ViewCompat.requireViewById(view, R.id.tvSelectedFilterName),
            ViewCompat.requireViewById(view, R.id.ivArrowForStoreStock),
        )
    }
}
