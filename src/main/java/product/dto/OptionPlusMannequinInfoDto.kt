/*
 * Serializable measurement data; every field is nullable but has no default, so each key must
 * appear in input.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class OptionPlusMannequinInfoDto(
    val legacySizeValue: String?,
    val legacySize: String?,
    val chest: String?,// 흉위
    val waist: String?,// 허리둘레
    val hip: String?,// 엉덩이둘레
    val length: String?,//길이
    val shoeSize: Double?,
)
