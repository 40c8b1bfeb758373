/*
 * Carries three nullable localization-key strings for a form field. Each one is kept only when its
 * bit is set in the seen1 mask passed to the constructor.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable(with = FieldLocalizeDtoSerializer::class)
class FieldLocalizeDto(seen1: Int, descriptionLocalizeKey: String?, titleLocalizeKey: String?, placeHolderLocalizeKey: String?) {
    val descriptionLocalizeKey: String?
    val titleLocalizeKey: String?
    val placeHolderLocalizeKey: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldLocalizeDto) return false
        if (descriptionLocalizeKey != other.descriptionLocalizeKey) return false
        if (titleLocalizeKey != other.titleLocalizeKey) return false
        if (placeHolderLocalizeKey != other.placeHolderLocalizeKey) return false
        return true
    }

    /**
     * A 31-multiplier fold over the three keys, with null counting as 0. An instance with every
     * key null hashes to 0, consistent with equals, which compares the same three keys.
     */
    override fun hashCode(): Int = ((descriptionLocalizeKey?.hashCode() ?: 0) * 31 + (titleLocalizeKey?.hashCode() ?: 0)) * 31 + (placeHolderLocalizeKey?.hashCode() ?: 0)
    override fun toString(): String =
        "FieldLocalizeDto(descriptionLocalizeKey=$descriptionLocalizeKey, titleLocalizeKey=$titleLocalizeKey, placeHolderLocalizeKey=$placeHolderLocalizeKey)"
    /**
     * Bits follow declaration order: 1 is descriptionLocalizeKey, 2 is titleLocalizeKey and 4 is
     * placeHolderLocalizeKey. seen1 = 6 keeps the title and placeholder keys and forces the
     * description to null.
     */
    init {
        if (seen1 and 1 == 0) {
            this.descriptionLocalizeKey = null
        } else this.descriptionLocalizeKey = descriptionLocalizeKey
        if (seen1 and 2 == 0) {
            this.titleLocalizeKey = null
        } else this.titleLocalizeKey = titleLocalizeKey
        if (seen1 and 4 == 0) {
            this.placeHolderLocalizeKey = null
        } else this.placeHolderLocalizeKey = placeHolderLocalizeKey
    }

    companion object
}
