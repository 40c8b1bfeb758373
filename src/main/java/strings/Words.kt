package strings

import java.util.Locale

/** Each space-separated word with its first letter in upper case (in the default locale). */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }
