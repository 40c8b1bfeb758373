package areacodes

/** A leading international "00" shown as "+": "0090" gives "+90"; other codes stay as they are. */
fun String.replaceDoubleZeroWithPlus(): String =
    if (startsWith("00")) "+" + removePrefix("00") else this
