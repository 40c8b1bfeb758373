package app.text.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.datastore.preferences.protobuf.ByteString
import app.peltedor.model.PaymentFailedEvent
import app.text2.DebouncedClickableSpan
import app.text2.PartClickableSpan
import app.util1.Preconditions2
import textutil.fromHtml
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2

/**
 * Extension functions for span operations.
 */
object SpanUtils {
    /**
     * Applies a list of [SpannablePartTextUiModel] items to the TextView, making them clickable,
     * and applying bold style if required. This function constructs a [SpannableStringBuilder]
     * from the full text and the parts of text that need styling based on the provided UI models.
     *
     * @param uiModel The [SpannableTextUiModel2] containing the full text and parts information.
     */
    /** applyPartSpans in the form LoanBankAdapter calls it: the text view first. */
    @JvmName("applyPartSpansTo")
    fun applyPartSpans(view: TextView, uiModel: SpannableTextUiModel2) = view.applyPartSpans(uiModel)

    fun TextView.applyPartSpans(uiModel: SpannableTextUiModel2) {
        // Only the first match of each part is styled, and a part missing from fullText gets no
        // span instead of throwing.
        val spannable =
            SpannableStringBuilder(uiModel.fullText).apply {
                uiModel.partsOfText.forEach { part ->
                    setSpanSafely(part.partOfText, PartClickableSpan(part, this@applyPartSpans), true)

                    if (part.isBoldStyle) {
                        setSpanSafely(
                            text = part.partOfText,
                            style = StyleSpan(Typeface.BOLD),
                            ignoreCase = true,
                        )
                    }
                }
            }

        // Without LinkMovementMethod the clickable spans never receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Applies a link span to a single part of text within the TextView.
     * Handles HTML formatting, makes the part clickable, and applies bold style if required.
     *
     * @param uiModel The [SpannableTextUiModel] containing the full text, part text, and styling info.
     * @param callback The lambda to execute when the link is clicked.
     */
    @JvmStatic
    fun TextView.applyLinkSpan(
        uiModel: SpannableTextUiModel,
        callback: () -> Unit,
    ) {
        // HTML is converted before matching, so partOfText must match the rendered text, not the
        // markup.
        val spannable =
            SpannableStringBuilder(uiModel.fullText.fromHtml()).apply {
                // The match is case-sensitive here, unlike applyPartSpans.
                setSpanSafely(uiModel.partOfText, DebouncedClickableSpan(this@applyLinkSpan, uiModel, callback), false)

                if (uiModel.isBoldStyle) {
                    setSpanSafely(
                        text = uiModel.partOfText,
                        style = StyleSpan(Typeface.BOLD),
                        ignoreCase = false,
                    )
                }
            }

        movementMethod = LinkMovementMethod.getInstance()
        setText(spannable, TextView.BufferType.SPANNABLE)
    }

    fun TextView.applyBoldSpans(
        fullText: String,
        targetTexts: List<String>,
        ignoreCase: Boolean,
    ) {
        val spannable = SpannableStringBuilder(fullText)

        targetTexts.forEach { target ->
            spannable.setSpanSafely(target, StyleSpan(Typeface.BOLD), ignoreCase)
        }

        setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Styles only the first occurrence of text. The same index is computed twice, for start and
     * for end.
     */
    fun SpannableStringBuilder.setSpanSafely(
        text: String,
        style: CharacterStyle,
        ignoreCase: Boolean,
    ) {
        // When text is absent, indexOf gives -1, so "abc" with "x" gives start -1 and end 0.
        // setSpan throws on that, and runCatching drops the failure, leaving the builder
        // unchanged.
        runCatching {
            setSpan(
                /* what = */ style,
                /* start = */ indexOf(text, ignoreCase = ignoreCase),
                /* end = */ indexOf(text, ignoreCase = ignoreCase) + text.length,
                /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    val helper = PaymentFailedEvent()

    /**
     * Valid indexes are 0 until size, so size 3 accepts 0, 1 and 2.
     */
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * A position may equal size, one past the last element, so size 3 accepts 0 to 3.
     */
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Bounds are checked before order, so from -1 and to -2 gives IndexOutOfBoundsException. An
     * empty range with from equal to to is accepted.
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Converts [value] to a byte, requiring it to fit in an unsigned byte.
     */
    fun checkedCast(value: Long): Byte {
        // The condition holds only for 0 to 255. Negatives fail because -1 shr 8 is still -1. 200
        // passes and becomes byte -56.
        Preconditions2.checkArgument("out of range: %s", value, value shr 8 == 0L)
        return value.toByte()
    }

    @JvmStatic
    fun TextView.setTextColorRes(colorRes: Int) {
        setTextColor(context.getColor(colorRes))
    }

    fun TextView.tintCompoundDrawables(colorRes: Int) {
        compoundDrawables.forEach { it?.setTint(context.getColor(colorRes)) }
    }

    /**
     * Looks for a view with [id] inside the children of [view].
     */
    @JvmStatic
    fun findViewByIdRecursive(id: Int, view: View?): View? {
        // The view passed in is never matched itself, only its children and their descendants. A
        // null or non-group view gives null.
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                val foundView = child.findViewById<View?>(id)
                if (foundView != null) return foundView
            }
        }

        return null
    }

    /** The typed form that callers with a type argument use. */
    @JvmStatic
    @JvmName("findTypedViewByIdRecursive")
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewByIdRecursive(id: Int, view: View?): T? = findViewByIdRecursive(id, view) as T?

    /** The view with [id] among the descendants of [view]'s children, as view binding finds it. */
    @JvmStatic
    fun findChildViewById(id: Int, view: View?): View? = findViewByIdRecursive(id, view)

    /**
     * Escapes the bytes as in a C-style string literal, writing non-printable bytes as octal.
     */
    fun ByteString.escapeBytes(): String =
        StringBuilder(size()).apply {
            for (i in 0 until size()) {
                // The byte is sign-extended, so 0xFF reads as -1 and falls outside the printable
                // range into the octal branch.
                val byte = byteAt(i).toInt()

                when (byte) {
                    '\"'.code -> {append("\\\"")}

                    '\''.code -> { append("\\'") }

                    '\\'.code -> { append("\\\\") }

                    '\u0007'.code -> { append("\\a") }

                    '\b'.code -> { append("\\b") }

                    '\u000C'.code -> { append("\\f") }

                    '\n'.code -> { append("\\n")}

                    '\r'.code -> { append("\\r") }

                    '\t'.code -> { append("\\t") }

                    '\u000B'.code -> { append("\\v") }

                    else ->
                        if (byte in '\u0020'.code .. '\u007e'.code) {
                            // Quote and backslash are matched above, so only other printable ASCII
                            // from 0x20 to 0x7E is copied as is.
                            append(byte.toChar())
                        } else {
                            // Masking with 0xFF undoes the sign extension. -1 becomes 255, written
                            // as \377, and 0x01 becomes \001.
                            val octal1 = (byte and 0xFF) shr 6
                            val octal2 = ((byte and 0xFF) shr 3) and 7
                            val octal3 = (byte and 0xFF) and 7

                            append('\\')
                            // The top digit is at most 3 because 255 shr 6 is 3.
                            append(('0' + (octal1 and 3)))
                            append(('0' + (octal2 and 7)))
                            append(('0' + (octal3 and 7)))
                        }
                }
            }
        }.toString()

    /** A link's address and its text, as a clicked link hands them to [performUrlClickListener]. */
    data class UrlData(val url: String, val text: String)

    /** Opens a clicked link; the screen that shows links sets it, and while it is null a click does nothing. */
    @JvmStatic
    var performUrlClickListener: ((UrlData) -> Unit)? = null
}

/** [SpanUtils]' text colour and drawable tint under the package-level names the product card adapter imports. */
fun TextView.setTextColorRes(colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}

fun TextView.tintCompoundDrawables(colorRes: Int) {
    compoundDrawables.forEach { it?.setTint(context.getColor(colorRes)) }
}

/** [SpanUtils.findChildViewById] under the package-level name its Kotlin callers import. */
fun findChildViewById(id: Int, view: View?): View? = SpanUtils.findChildViewById(id, view)

/** [SpanUtils.applyBoldSpans] under the package-level name its Kotlin callers import. */
fun TextView.applyBoldSpans(fullText: String, targetTexts: List<String>, ignoreCase: Boolean) =
    with(SpanUtils) { applyBoldSpans(fullText, targetTexts, ignoreCase) }
