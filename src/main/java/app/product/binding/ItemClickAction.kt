/*
 * Toggles a review row between collapsed and expanded when invoked as a click action. The shared
 * Ref.BooleanRef holds the current expanded state, so every action built over the same ref flips
 * the same value. When flag is false, the action does nothing.
 */
package app.product.binding

import app.product.evaluation.EvaluationViewHolder
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.belrator.android.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class ItemClickAction(
    private val flag: Boolean,
    private val owner: Ref.BooleanRef,
    private val holder: EvaluationViewHolder,
    private val model: EvaluationUiModel,
) : Function0<Unit> {
    override fun invoke() {
        if (!flag) return

        // Expanded rows collapse to two lines with ic_arrow. Collapsed rows lift the limit to
        // Integer.MAX_VALUE with ic_arrow_up. Both branches set the same showMoreDetail text.
        if (owner.element) {
            owner.element = false

            holder.binding.tvShowMore.text = model.showMoreDetail
            holder.binding.tvComment.maxLines = 2
            holder.binding.ivArrow.background = holder.binding.ivArrow.context.getDrawable(R.drawable.ic_arrow)
        } else {
            owner.element = true

            holder.binding.tvShowMore.text = model.showMoreDetail
            holder.binding.tvComment.maxLines = Integer.MAX_VALUE
            holder.binding.ivArrow.background = holder.binding.ivArrow.context.getDrawable(R.drawable.ic_arrow_up)
        }
    }
}
