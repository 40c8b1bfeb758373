package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.functions.WaitingEvaluationBindingFactory
import app.view.binding.BottomSheetBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of layout/fragment_waiting_evaluation.xml, built by WaitingEvaluationBindingFactory in
 * its constructor order: the not-found panel (BottomSheetBinding variant 6) and the list, which
 * WaitingEvaluationFragment reads as itemList.
 */
class FragmentWaitingEvaluationBinding(
    private val rootView: LcwConstraintLayout,
    val notWaitingEvaluation: BottomSheetBinding,
    val rvWaitingForEvaluation: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val itemList get() = rvWaitingForEvaluation

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentWaitingEvaluationBinding = WaitingEvaluationBindingFactory()(view)
    }
}
