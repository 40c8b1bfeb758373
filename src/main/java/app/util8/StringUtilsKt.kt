package app.util8

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.Constraints
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.tasks.Task
import com.belrator.android.R
import app.executor.DirectExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Adds directional asterisk (*) based on locale direction.
 * RTL (Right-to-Left) languages get a "*" prefix, LTR languages get a "*" suffix.
 */
fun String.addDirectionalAsterisk(): String {
    val locale = Locale.getDefault()
    return if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
        "*$this"  // RTL: asterisk at the beginning, no space
    } else {
        "$this*"  // LTR: asterisk at the end, no space
    }
}

/**
 * Suspends until a Firebase Task completes, then resumes with its result or
 * a thrown exception if the task was cancelled or failed.
 */
suspend fun <T> Task<T>.awaitTask(): T? {
    // When the task has already finished, its result is returned without suspending. A stored
    // exception is thrown ahead of the cancellation check.
    if (isComplete) {
        exception?.let { throw it }
        if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    // DirectExecutor runs the completion listener on whichever thread completes the task. The
    // listener resumes the continuation that this call suspends on; an exception is checked
    // before cancellation.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor.instance) { task ->
            val exception = task.exception
            if (exception != null) {
                cont.resumeWithException(exception)
            } else if (task.isCanceled) {
                cont.cancel()
            } else {
                @Suppress("UNCHECKED_CAST")
                cont.resume(task.result as T?)
            }
        }
    }
}

/**
 * Capitalizes the first character of each word in a string.
 */
fun capitalizeWords(text: String): String {
    val locale = Locale.getDefault()
    return text.split(" ").joinToString(" ") { word ->
        word.capitalize(locale)
    }
}

/**
 * Sanitizes a color string for safe use.
 * Returns transparent when the value is empty, does not start with "#",
 * contains a space or is longer than 9 characters.
 */
fun sanitizeColor(color: String): String {
    if (color.isEmpty()) return "#00000000"
    
    // Ensure it starts with #, has no spaces and is not too long
    if (!color.startsWith("#") || color.contains(" ") || color.length > 9) {
        return "#00000000"  // Default transparent if invalid
    }
    
    return color
}

/**
 * Enforces finite scrolling constraints depending on the orientation of the scroll.
 *
 * @param bounds The bounds (min/max width and height) of the available space produced by the parent layout.
 * @param axis The scroll orientation (e.g., vertical or horizontal).
 */
fun verifyScrollConstraints(bounds: Constraints, axis: Orientation) {
    val isVertical = axis == Orientation.Vertical
    // Compose encodes an unbounded maximum as Int.MAX_VALUE (Constraints.Infinity), so only the
    // axis being scrolled is checked.
    val isInvalidConstraint = if (isVertical) {
        // Ensures the maximum height is not infinity for vertical scrolling
        bounds.maxHeight == Int.MAX_VALUE
    } else {
        // Ensures the maximum width is not infinity for horizontal scrolling
        bounds.maxWidth == Int.MAX_VALUE
    }

    if (isInvalidConstraint) {
        val primaryScrollComponentName = if (isVertical) "LazyColumn" else "LazyRow"
        val scrollModifierName = if (isVertical) "Column(Modifier.verticalScroll())" else "Row(Modifier.horizontalScroll())"
        val dimensionDescription = if (isVertical) "height" else "width"

        // Constructs the detailed error message using string building
        val errorMessage =
            "${
                if (isVertical) {
                    "Vertically"
                } else {
                    "Horizontally"
                }
            } scrollable component was measured with an infinity maximum $dimensionDescription constraints, " +
                    "which is disallowed. One of the common reasons is nesting layouts like $primaryScrollComponentName " +
                    "and $scrollModifierName. If you want to add a header before the list of items please add " +
                    "a header as a separate item() before the main items() inside the $primaryScrollComponentName " +
                    "scope. There could be other reasons for this to happen: your ComposeView was added into a " +
                    "LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote " +
                    "a custom layout. Please try to remove the source of infinite constraints in the hierarchy above " +
                    "the scrolling container."

        // Reports the invalid constraints
        error(errorMessage)
    }
}

/**
 * Removes all whitespace characters from the string.
 */
fun removeWhitespace(input: String): String {
    // "\s" also matches tabs and line breaks, unlike removeSpaces, which drops only ' '.
    val pattern: Pattern = Pattern.compile("\\s+")
    val matcher: Matcher = pattern.matcher(input)
    return matcher.replaceAll("")
}
/** A text's JSON value, as the order summary rows show it: a string is its own value. */
fun String.toJsonValue(): String = toJsonValue(this) as String

/**
 * Converts an object to JSON value.
 */
fun toJsonValue(value: Any?): Any? {
    return when (value) {
        is String -> value
        is Int -> value
        is Boolean -> value
        is Double -> value
        is Long -> value
        is Float -> value
        is Short -> value
        is Byte -> value
        is Char -> value.toString()
        is ArrayList<*> -> {
            val arrayJson = JSONArray()
            for (item in value) {
                try {
                    arrayJson.put(toJsonValue(item))
                } catch (e: Exception) {
                    // A failed element is stored as "" so the remaining items keep their positions
                    // in the array.
                    arrayJson.put("")
                }
            }

            arrayJson
        }
        else -> try {
            // A nested Bundle is serialized to text and then parsed back, so it becomes a JSON
            // object rather than its toString().
            if (value is Bundle) {
                JSONObject(value.bundleToJson())
            } else {
                // Null and unsupported values fall back to "" or their toString() form.
                value?.toString() ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}

/**
 * Formats a string according to a pattern.
 */
fun String.formatByPattern(pattern: String): String {
    val digits = buildString {
        this@formatByPattern.forEach { ch -> if (ch.isDigit()) append(ch) }
    }

    // Example: "905551234567" with pattern "90 ### ### ## ##" gives "90 555 123 45 67", and
    // "5551234567" gives the same. A pattern digit consumes an input digit only when they match;
    // otherwise it is written literally. Extra input digits are dropped, and unfilled '#' slots
    // are left out.
    val result = StringBuilder()
    var dIdx = 0
    for (pCh in pattern) {
        if (pCh == '#') {
            if (dIdx < digits.length) {
                result.append(digits[dIdx])
                dIdx++
            }
        } else if (pCh.isDigit()) {
            if (dIdx < digits.length && pCh == digits[dIdx]) {
                result.append(pCh)
                dIdx++
            } else {
                result.append(pCh) // numaralar korunur
            }
        } else {
            // separator aynen yaz
            result.append(pCh)
        }
    }

    return result.toString()
}

/**
 * Formats a string by replacing {0}, {1}, etc. with provided arguments.
 */
fun String.formatPlaceholders(vararg args: String): String {
    var result = this
    // Replacement runs in index order, so an argument that contains "{1}" is itself replaced by
    // the next argument.
    args.forEachIndexed { index, arg ->
        result = result.replace("{$index}", arg)
    }

    return result
}

/**
 * Convert a string into formatted text (Spanned).
 * This handles HTML tags and trims trailing whitespace.
 */
fun String.fromHtml(): SpannableString {
    // Flag 0 is the legacy mode. Block tags such as <p> leave trailing line breaks, which are
    // trimmed next.
    val sequence = Html.fromHtml(this, 0)
    return sequence.trimTrailingWhitespace()
}

/**
 * View ağacında en yakın SavedStateRegistryOwner'ı bulur.
 *
 * Owner, View'un tag'inde yoksa üst View'lara bakarak aranır.
 */
fun View.findSavedStateOwner(): SavedStateRegistryOwner? {
    var currentView: View? = this
    
    while (currentView != null) {
        // Bu View için owner tanımlı mı?
        val owner = currentView.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        if (owner != null) {
            return owner
        }
        
        // Parent'a çık (ancestor chain)
        val parent = currentView.getParentOrViewTreeDisjointParent()
        if (parent is View) {
            currentView = parent
        } else {
            // Root'a ulaştık, çık
            break
        }
    }
    
    return null
}

/**
 * Unique ID oluşturur
 */
fun generateUniqueId(text: String): String {
    // String'e timestamp ekle
    val currentTimeMillis = System.currentTimeMillis()
    // The timestamp makes the same text produce different ids in different milliseconds. The same
    // text within one millisecond produces the same id.
    val combinedText = "$text-$currentTimeMillis"

    // MD5 hash algoritması nesnesi oluştur
    val md = MessageDigest.getInstance("MD5")

    // Girdi metnini byte dizisine dönüştür
    val digestBytes = md.digest(combinedText.toByteArray())

    // Byte dizisini hex string'e dönüştür
    val hexString = digestBytes.joinToString("") { "%02x".format(it) }

    // Hex string'i URL kodlaması ile kodla
    return try {
        // String URL kodlaması için URLEncoder kullan
        val encodedString = URLEncoder.encode(hexString, "UTF-8")
        // The hex digest contains only [0-9a-f], so URL encoding leaves the 32 characters
        // unchanged.
        encodedString.toString() // String'i çıkış olarak döndür
    } catch (e: UnsupportedEncodingException) {
        // Kodlama sırasında hata oluşursa (sistemde UTF-8 desteklenmiyorsa) boş string döndür
        ""
    }
}

/**
 * Metni kelimelere ayırıp boşlukla yeniden birleştirir
 */
fun String?.joinWords(): String? {
    return runCatching {
        this?.split(" ")?.toList()?.joinToString(" ")
    }.getOrNull()
}

/**
 * SHA-1 hash değeri döner
 */
fun sha1Hash(toHash: String): String {
    // Inputs that differ only in line breaks, "//", spaces or double quotes produce the same hash.
    // The output is 40 hex characters.
    val cleanedString = toHash.replace("\n", "").replace("//", "").replace(" ", "").replace("\"", "")

    val digest = java.security.MessageDigest.getInstance("SHA-1")
    val hash = digest.digest(cleanedString.toByteArray())
    return hash.joinToString("") { "%02x".format(it) }
}

/**
 * Sadece ilk kelimeyi döner
 */
fun String?.firstWord(): String? {
    return runCatching {
        // split always returns at least one element, so first() does not throw. "" and " a" both
        // give "".
        this?.split(" ")?.first()
    }.getOrNull()
}

/**
 * String'in "null" metnine eşit olmadığını kontrol eder
 */
fun String.isNotNullString(): Boolean {
    // This compares against the literal text "null", not a null reference.
    return this != "null"
}

/**
 * Boşluğu siler
 */
fun String.removeSpaces(): String {
    return this.filter { it != ' ' }
}

/**
 * Convert dot to comma
 */
fun String.toCommaDecimal(): String {
    return this.replace(".", ",")
}

/**
 * 00 yerine + koyar
 */
fun String.replaceDoubleZeroWithPlus(): String {
    // Every occurrence is replaced, not only a leading one: "0090" gives "+90", and "100500" gives
    // "1+5+".
    return this.replace("00", "+")
}

/**
 * View'a SavedStateRegistryOwner'ı tag olarak atar
 */
fun View.setSavedStateOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

/**
 * String içindeki belirli kelimenin ilk geçtiği yeri renklendirir
 *
 * @param color Örnek gri Color.DKGRAY
 * @param fullText Renklendirilecek kelimeyi içeren metin
 * @param text Renklendirilecek kelime
 */
fun highlightText(
    @ColorInt color: Int,
    fullText: String,
    text: String
): SpannableString {
    val spannable = SpannableString(fullText)
    return try {
        // Only the first occurrence is colored, and blank search text leaves the string uncolored.
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not colored.
        if (text.isNotBlank() && spannable.contains(text)) {
            val startIndex = spannable.indexOf(text)
            val endIndex = startIndex + text.length

            val colorSpan = ForegroundColorSpan(color)
            spannable.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable
        } else {
            spannable
        }
    } catch (e: Throwable) {
        spannable
    }
}

/**
 * Converts a Bundle to a JSON string.
 */
fun Bundle?.bundleToJson(): String {
    // A null Bundle gives "", not "{}".
    if (this == null) return ""

    val jsonObject = JSONObject()
    this.keySet().forEach { key ->
        try {
            jsonObject.put(key, toJsonValue(this.get(key)))
        } catch (e: Exception) {
            jsonObject.put(key, "")
        }
    }

    return jsonObject.toString(2) // pretty print
}

/**
 * Helper extension to clean Html.fromHtml results safely.
 */
fun Spanned.trimTrailingWhitespace(): SpannableString {
    // Example: "Hi\n\n" stops at index 1 and keeps "Hi". All-whitespace input ends at -1 and
    // yields an empty string. Only '\n', ' ' and no-break spaces are trimmed; tabs are kept.
    var i = length

    // loop back to the first non-whitespace character
    while (--i >= 0 && (this[i] == '\n' || this[i] == ' ' || this[i] == '\u00A0')) {
        // do nothing
    }
    // subSequence of a Spanned keeps the spans inside the kept range.
    return SpannableString(subSequence(0, i + 1))
}
