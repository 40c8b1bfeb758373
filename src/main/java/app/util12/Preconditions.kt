/*
 * Gathers argument and state checks that throw standard exceptions, and helpers that slice a text
 * field's content around its selection. It also holds a probe for a named file in a fixed list of
 * system directories and a wrapper that turns an enum array into an EnumEntries list. No method
 * depends on another or on the two fields, so calls can come in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util12

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import java.io.File
import java.util.Locale
import kotlin.enums.EnumEntriesList

public object Preconditions {
    public val hexDigits: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    public var workerThread: Thread? = null

    // Looks for the given binary in the directories where su is usually installed
    public final fun isRooted(fileName: String): Boolean {
        // Returns true as soon as any listed directory has an existing entry with that name, and
        // false after all are checked.
        for (element in arrayOf("/sbin", "/vendor/bin", "/system/sbin", "/system/bin", "/system/xbin", "/system/bin/.ext", "/system/sd/xbin", "/system/usr/we-need-root", "/cache", "/data", "/dev", "/system/vendor/bin", "/vendor/xbin", "/system/vendor/xbin", "/product/bin", "/product/xbin", "/data/local/tmp", "/data/local/bin", "/data/local/xbin", "/data/local", "/system/bin/failsafe")) {
            val file = File(element + File.separator + fileName)
            if (file.exists()) {
                return true
            }
        }
        return false
    }
    public final fun checkArgument(errorMessage: String?, condition: Boolean) {
        if (condition) {
            return
        }
        // A null message becomes the text "null" through toString.
        val illegalArgumentException = IllegalArgumentException(errorMessage.toString())
        throw illegalArgumentException
    }
    public final fun checkArgument(condition: Boolean) {
        if (condition) {
            return
        }
        val illegalArgumentException = IllegalArgumentException()
        throw illegalArgumentException
    }
    public final fun checkInRange(
        value: Int,
        min: Int,
        max: Int,
        name: String?
    ) {
        // Both bounds are inclusive. For example, value 5 with [0, 3] fails with "(too high)",
        // while 3 passes.
        if (value < min) {
            throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, min, max))
        }
        if (value > max) {
            throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, min, max))
        }
    }
    public final fun checkNonNegative(value: Int) {
        // Zero passes; only negative values throw.
        if (value < 0) {
            throw IllegalArgumentException()
        }
    }
    public final fun checkNotNull(obj: Any?, message: String?) {
        if (obj != null) {
            return
        }
        val nullPointerException = NullPointerException(message.toString())
        throw nullPointerException
    }
    public final fun checkState(errorMessage: String?, condition: Boolean) {
        if (condition) {
            return
        }
        // Unlike the other checks, a null message is passed on unchanged here.
        val illegalStateException = IllegalStateException(errorMessage)
        throw illegalStateException
    }
    public final fun <E : Enum<E>> getOrCompute(entries: Array<E>): kotlin.enums.EnumEntries<E> {
        // Wraps the given array into the standard library's list of enum entries.
        return EnumEntriesList(entries)
    }
    public final fun getSelectedText(value: TextFieldValue): AnnotatedString {
        // Using min and max keeps the range valid when the selection runs backwards; a collapsed
        // cursor gives empty text.
        return value.annotatedString.subSequence(value.selection.min, value.selection.max)
    }
    public final fun getTextAfterCursor(
        value: TextFieldValue,
        length: Int
    ): AnnotatedString {
        // The end is clamped to the text length. For example, 10 characters with the selection
        // ending at 8 and length 5 give characters 8..10.
        return value.annotatedString.subSequence(value.selection.max, Math.min(value.selection.max + length, value.annotatedString.text.length))
    }
    public final fun getTextBeforeCursor(
        value: TextFieldValue,
        length: Int
    ): AnnotatedString {
        // The start is clamped to 0. For example, a cursor at 2 with length 5 gives characters
        // 0..2.
        return value.annotatedString.subSequence(Math.max(0, value.selection.min - length), value.selection.min)
    }
}
