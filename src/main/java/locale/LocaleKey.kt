/*
 * Wraps a Locale as a map or set key whose equality, hash and text all use the language tag, so
 * locales with equal tags give equal keys.
 */
package locale

import java.util.Locale

class LocaleKey(val locale: Locale) {

    // Locales are compared by their language tag.
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    /**
     * Hashes the same tag that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
