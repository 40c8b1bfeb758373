package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwTextView

/** View binding of layout/item_my_evaluation.xml, a row of my evaluations (comment.ui.OptionAdapter). */
class ItemMyEvaluationBinding(
    private val rootView: LinearLayout,
    val tvMyEvaluationTitle: LcwTextView,
    val rbMyEvaluation: RatingBar,
    val tvComment: LcwTextView,
    val tvShowMore: LcwTextView,
    val ivArrow: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemMyEvaluationBinding =
            bind(inflater.inflate(R.layout.item_my_evaluation, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View): ItemMyEvaluationBinding = ItemMyEvaluationBinding(
            view as LinearLayout,
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvMyEvaluationTitle),
            ViewCompat.requireViewById<RatingBar>(view, R.id.rbMyEvaluation),
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvComment),
            ViewCompat.requireViewById<LcwTextView>(view, R.id.tvShowMore),
            ViewCompat.requireViewById<ImageView>(view, R.id.ivArrow),
        )
    }
}
