/*
 * Serializable picture entry with a default flag and image paths in several sizes, each optional
 * and null when absent.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class PictureDto (

	val isDefault        : Boolean? = null,
	val largeImage       : String?  = null,
	val mediumImage      : String?  = null,
	val extraMediumImage : String?  = null,
	val extraLargeImage  : String?  = null,
	val smallImage       : String?  = null
)
