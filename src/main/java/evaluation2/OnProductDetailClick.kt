/*
 * Carries a waiting product's option id, model id, title and list position as a
 * ProductEvaluationEvent.
 */
package evaluation2

data class OnProductDetailClick(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val position: Int,
) : ProductEvaluationEvent
