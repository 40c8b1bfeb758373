/*
 * Serializable result holding three optional parts, each left null when its key is absent from the
 * input.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class BodySizeStatementResultDto (

	val first        : FirstDto?             = null,
	val second       : SecondDto?            = null,
	val third        : ThirdDto?      = null
)
