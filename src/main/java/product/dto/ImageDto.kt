/*
 * Serializable value holding four optional image strings, each null unless given.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
public final data class ImageDto(val extraLargeImage: String? = null, val largeImage: String? = null, val mediumImage: String? = null, val smallImage: String? = null)
