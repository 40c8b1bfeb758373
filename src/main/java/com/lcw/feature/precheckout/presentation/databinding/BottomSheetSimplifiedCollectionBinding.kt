package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/bottom_sheet_simplified_collection.xml (app.collection.sheet.SimplifiedCollectionBottomSheet): the collections to pick from, the add text (titleText) and the give-up text (subtitleText). */
class BottomSheetSimplifiedCollectionBinding(
    private val rootView: LinearLayout,
    val recyclerView: RecyclerView,
    val titleText: TextView,
    val subtitleText: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetSimplifiedCollectionBinding =
            bind(inflater.inflate(R.layout.bottom_sheet_simplified_collection, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): BottomSheetSimplifiedCollectionBinding = BottomSheetSimplifiedCollectionBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.recyclerView),
            ViewCompat.requireViewById(view, R.id.titleText),
            ViewCompat.requireViewById(view, R.id.subtitleText),
        )
    }
}
