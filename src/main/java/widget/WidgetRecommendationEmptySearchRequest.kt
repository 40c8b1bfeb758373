/*
 * Request body for empty-search widget recommendations.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class WidgetRecommendationEmptySearchRequest (
	val sortType: Int,
	val optionIds: List<Long?>,
	val useRanker: Boolean? = null,
	val abTestGroup: String? = null,
) {

	/**
	 * Lets callers omit sortType, which is then fixed at 0, while the other three values pass
	 * through unchanged.
	 */
	constructor(optionIds: List<Long?>, useRanker: Boolean?, abTestGroup: String?) : this(0, optionIds, useRanker, abTestGroup)
}
