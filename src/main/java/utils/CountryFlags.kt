package utils

/** A country's flag emoji from its two-letter ISO code (its regional indicator letters). */
object CountryFlags {
    @JvmStatic
    fun toFlag(countryCode: String): String {
        if (countryCode.length != 2 || !countryCode.all { it.isLetter() }) return ""
        return countryCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
    }
}
