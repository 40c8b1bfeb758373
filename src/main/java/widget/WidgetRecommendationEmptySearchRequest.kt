package widget

import kotlinx.serialization.Serializable

@Serializable
data class WidgetRecommendationEmptySearchRequest (
	val sortType: Int,
	val optionIds: List<Any?>,
	val useRanker: Boolean? = null,
	val abTestGroup: String? = null,
) {

	/**
	 * Convenience overload that always sends sortType 0; decoding uses the primary constructor.
	 */
	constructor(optionIds: List<Any?>, useRanker: Boolean?, abTestGroup: String?) : this(0, optionIds, useRanker, abTestGroup)
}
