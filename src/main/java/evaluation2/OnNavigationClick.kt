package evaluation2

/** A tap that leads to a product, with its ids, title and list position. */
data class OnNavigationClick(
    val optionId: Long,
    val modelId: Long,
    val title: String,
    val position: Int,
) : ProductEvaluationEvent
