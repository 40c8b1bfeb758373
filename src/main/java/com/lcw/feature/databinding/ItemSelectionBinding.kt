package com.lcw.feature.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/item_selection.xml, one choice of the selection sheet (app.sorting.SelectionAdapter). */
class ItemSelectionBinding(
    private val rootView: ConstraintLayout,
    val selectionText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSelectionBinding =
            bind(inflater.inflate(R.layout.item_selection, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ItemSelectionBinding = ItemSelectionBinding(
            view as ConstraintLayout,
            ViewCompat.requireViewById(view, R.id.selectionText),
        )
    }
}
