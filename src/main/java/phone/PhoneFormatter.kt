package phone

/** How the user info screen shows a phone: the area code with its "+", the number in its format. */
object PhoneFormatter {
    /** "90", "+90" and "0090" all show as "+90"; an empty code stays empty. */
    @JvmStatic
    fun formatAreaCode(areaCode: String): String {
        val digits = areaCode.removePrefix("+").removePrefix("00")
        return if (digits.isEmpty()) "" else "+$digits"
    }

    /**
     * Fills each '#' of [format] with the next digit of [number] and keeps the format's other
     * characters, e.g. "5321234567" in "### ### ## ##" gives "532 123 45 67". Digits left over are
     * appended; without a format the number is shown as it is.
     */
    @JvmStatic
    fun formatNumber(number: String, format: String?): String {
        if (format.isNullOrEmpty()) return number
        val digits = number.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (c in format) {
            if (next >= digits.length) break
            if (c == '#') out.append(digits[next++]) else out.append(c)
        }
        out.append(digits, next, digits.length)
        return out.toString()
    }
}
