/*
 * Carries optional mannequin measurements (chest, hip, waist, length) and legacy size values as
 * strings, with shoe size as a Double.
 */
package product.dto

@kotlinx.serialization.Serializable
data class OptionMannequinInfoDto(
    val chest: String? = null,
    val hip: String? = null,
    val legacySizeValue: String? = null,
    val length: String? = null,
    val shoeSize: Double? = null,
    val waist: String? = null,
    val legacySize: String? = null
) {
    companion object
}
