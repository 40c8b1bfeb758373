/*
 * Runs one of the adapter's click callbacks for a bound model and position. Kind 0 evaluates, kind
 * 1 opens the product by option id, model id and comment title, and other kinds send similar
 * product ids.
 */
package app.product.review

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

class EvaluationClickAction(
    val adapter: WaitingEvaluationAdapter,
    val model: EvaluationUiModel,
    val position: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> adapter.onEvaluateClick.invoke(model, position)
            1 -> adapter.onProductClick.onClick(
                model.optionId,
                model.modelId,
                model.commentTitle,
                position
            )
            else -> adapter.onRatingClick.invoke(model.similarProductOptionIdList, position)
        }
    }
}
