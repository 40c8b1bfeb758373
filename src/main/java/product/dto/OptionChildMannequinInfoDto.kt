/*
 * Serializable mannequin details for an option: photo, barcode, height and weight with their
 * units, plus legacy size fields; every field is nullable and defaults to null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class OptionChildMannequinInfoDto(
    val active: Boolean? = null,
    val barcode: Long? = null,
    val height: Int? = null,
    val optionChildMannequinID: Long? = null,
    val optionID: Long? = null,
    val photoURL: String? = null,
    val unit: String? = null,
    val weight: Int? = null,
    val weightUnit: String? = null,
    val legacySizeValue: String? = null,
    val legacySize: String? = null
)
