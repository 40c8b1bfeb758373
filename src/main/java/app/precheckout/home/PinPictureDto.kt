/*
 * Describes one pin picture with an id, a default flag and one image string per size; every field
 * defaults to null when its key is absent.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class PinPictureDto(
        val isDefault: Boolean? = null,
        val largeImage: String? = null,
        val mediumImage: String? = null,
        val extraMediumImage: String? = null,
        val extraLargeImage: String? = null,
        val smallImage: String? = null,
        val id: Long? = null
)
