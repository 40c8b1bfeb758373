package com.lcw.feature.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R

/** View binding of layout/fragment_selection_bottom_sheet.xml (app.sorting.SelectionBottomSheetFragment): the title icon, the two titles, the sorting-algorithm card with its divider, the choices, and the clear, apply and close buttons. */
class FragmentSelectionBottomSheetBinding(
    private val rootView: LinearLayout,
    val ivTitleIcon: ImageView,
    val tvTitle: TextView,
    val tvTitleSort: TextView,
    val cardSortedAlgorithm: FrameLayout,
    val divider: View,
    val selectionRecyclerView: RecyclerView,
    val btnNegative: Button,
    val btnPositive: Button,
    val btnNeutral: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSelectionBottomSheetBinding =
            bind(inflater.inflate(R.layout.fragment_selection_bottom_sheet, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): FragmentSelectionBottomSheetBinding = FragmentSelectionBottomSheetBinding(
            view as LinearLayout,
            ViewCompat.requireViewById(view, R.id.ivTitleIcon),
            ViewCompat.requireViewById(view, R.id.tvTitle),
            ViewCompat.requireViewById(view, R.id.tvTitleSort),
            ViewCompat.requireViewById(view, R.id.cardSortedAlgorithm),
            ViewCompat.requireViewById(view, R.id.divider),
            ViewCompat.requireViewById(view, R.id.selectionRecyclerView),
            ViewCompat.requireViewById(view, R.id.btnNegative),
            ViewCompat.requireViewById(view, R.id.btnPositive),
            ViewCompat.requireViewById(view, R.id.btnNeutral),
        )
    }
}
