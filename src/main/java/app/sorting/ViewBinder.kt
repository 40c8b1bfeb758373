/*
 * Turns an inflated selection bottom sheet view into its FragmentSelectionBottomSheetBinding by
 * looking up each child by its id. Lookups run in a fixed order, and the first view that is
 * missing throws NullPointerException naming its resource, so a layout without a required id fails
 * at bind time rather than later. The root view is cast to ConstraintLayout, which throws
 * ClassCastException if the layout's root is some other type. Arguments are passed by position, so
 * tvApply, tvCancel, tvOrderInfo and tvSort, all LcwTextView, would still compile if swapped but
 * would be wired to the wrong views.
 */
package app.sorting

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.databinding.FragmentSelectionBottomSheetBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * A binder takes the inflated root view and returns the binding for it. The value declared below
 * has the same name as this type, so the two are told apart only by where they are used.
 */
private typealias ViewBinder = (View) -> FragmentSelectionBottomSheetBinding

// Binds the selection bottom sheet views, failing on the first missing one in layout order
internal val ViewBinder: ViewBinder = { view ->
    val headerId = R.id.clHeader
    val header = view.findViewById<LcwConstraintLayout>(headerId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(headerId)}")
    val ivInfoId = R.id.ivInfo
    val ivInfo = view.findViewById<LcwImageView>(ivInfoId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivInfoId)}")
    val ivSortId = R.id.ivSort
    val ivSort = view.findViewById<LcwImageView>(ivSortId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ivSortId)}")
    val sortingAlgorithmId = R.id.llSortingAlgorithm
    val sortingAlgorithm = view.findViewById<LcwLinearLayout>(sortingAlgorithmId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(sortingAlgorithmId)}")
    val titleId = R.id.llTitle
    val title = view.findViewById<LcwLinearLayout>(titleId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(titleId)}")
    val rvSortId = R.id.rvSort
    val rvSort = view.findViewById<RecyclerView>(rvSortId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(rvSortId)}")
    val tvApplyId = R.id.tvApply
    val tvApply = view.findViewById<LcwTextView>(tvApplyId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvApplyId)}")
    val tvCancelId = R.id.tvCancel
    val tvCancel = view.findViewById<LcwTextView>(tvCancelId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvCancelId)}")
    val tvOrderInfoId = R.id.tvOrderInfo
    val tvOrderInfo = view.findViewById<LcwTextView>(tvOrderInfoId)

        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvOrderInfoId)}")
        FragmentSelectionBottomSheetBinding(
            view as ConstraintLayout,
            ivInfo,
            ivSort,
            sortingAlgorithm,
            rvSort,
            tvApply,
            tvCancel,
            tvOrderInfo,
            view.findViewById<LcwTextView>(R.id.tvSort)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvSort)}")
        )
}
