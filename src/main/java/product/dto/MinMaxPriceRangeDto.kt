/*
 * Serializable price range with its bounds, their display texts and a step value; any missing key
 * decodes as null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class MinMaxPriceRangeDto (

	val minValue        : Int?      = null,
	val maxValue        : Int?      = null,
	val minValueText    : String?   = null,
	val maxValueText    : String?   = null,
	val stepValue       : Int?      = null,
)
