/*
 * Gathers independent helpers: copying edits of Any? arrays, kotlinx.serialization list, map and
 * nullable serializer wrappers, Base64 coding that reports failures as LogEvent, date text
 * reformatting, EditText conveniences, and turning a Drawable into a Bitmap sized through Coil's
 * DecodeUtils. The functions share no state and need no call order. The array helpers never change
 * their input and always return a new array.
 */
package app.view2

import inputfilter.addLengthFilter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lcw.widget.LcwEditText
import com.belrator.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import du.LogEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.coroutines.channels.awaitClose
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import android.os.Build
import coil3.annotation.ExperimentalCoilApi
import coil3.decode.DecodeUtils
import coil3.size.Scale
import coil3.size.Size

internal const val TYPE_NONE = 0

fun <E> listSerializer(elementSerializer: KSerializer<E>): KSerializer<List<E>> {
    return ListSerializer(elementSerializer)
}

fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> {
    return MapSerializer(keySerializer, valueSerializer)
}

internal const val TYPE_BASIC = 0

/**
 * Returns a copy two slots longer, with key at i and value at i + 1, and shifts what was at i
 * onward right by two: [a, b] with i = 1 gives [a, key, value, b]. i must lie in 0..array.size, or
 * copyInto throws.
 */
fun insertPair(key: Any?, value: Any?, array: Array<Any?>, i: Int): Array<Any?> {
    val newArray = arrayOfNulls<Any>(array.size + 2)
    // Copy elements before insertion position
    array.copyInto(newArray, 0, 0, i)
    // Set new pair
    newArray[i] = key
    newArray[i + 1] = value
    // Copy elements after insertion position
    array.copyInto(newArray, i + 2, i, array.size)
    return newArray
}
internal const val TYPE_DEFAULT = 0

internal const val TYPE_CUSTOM = 0

/**
 * Returns a copy two slots shorter, without index and index + 1: [a, k, v, b] with index 1 gives
 * [a, b]. index + 2 may not pass array.size.
 */
fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any>(array.size - 2)
    // Copy elements before removal position
    array.copyInto(newArray, 0, 0, index)
    // Copy elements after removal position (skipping the pair)
    array.copyInto(newArray, index, index + 2, array.size)
    return newArray
}
internal const val TYPE_LEGACY = 0
/**
 * Single-slot form of removePair: [a, b, c] with index 1 gives [a, c].
 */
fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
    val newArray = arrayOfNulls<Any>(array.size - 1)
    array.copyInto(newArray, 0, 0, index)
    array.copyInto(newArray, index, index + 1, array.size)
    return newArray
}

fun addLengthFilter(editText: EditText, lengthFilter: InputFilter.LengthFilter) =
    editText.addLengthFilter(lengthFilter)

/**
 * A null input yields an empty array, while any exception from Base64.decode, such as malformed
 * input, is rethrown as LogEvent.
 */
@Throws(LogEvent::class)
fun base64Decode(flags: Int, data: String?): ByteArray {
    data ?: return ByteArray(0)

    return try {
        Base64.decode(data, flags)
    } catch (e: Exception) {
        throw LogEvent(1005L, "base64 decode error")
    }
}

@Throws(LogEvent::class)
fun base64Encode(flags: Int, data: ByteArray?): String {
    data ?: throw LogEvent(1005L, "base64 encodeToString error: data is null")
    return try {
        Base64.encodeToString(data, flags)
    } catch (e: Exception) {
        throw LogEvent(1005L, "base64 encodeToString error")
    }
}

fun EditText.clearText() {
    setText("")
}

/**
 * Null or blank input and any parse or format failure all give an empty string; otherwise the
 * trimmed text is parsed with sourceFormat and written with targetFormat. SimpleDateFormat isn't
 * thread-safe, so formats shared across threads need outside locking.
 */
internal fun reformatDate(inputDate: String?, sourceFormat: SimpleDateFormat, targetFormat: SimpleDateFormat): String {
    if (!inputDate.isNullOrBlank()) {
        try {
            val date = sourceFormat.parse(inputDate.trim())
            return targetFormat.format(date!!)
        } catch (e: Exception) {
        }
    }
    return ""
}

/**
 * Returns the drawable's own bitmap when it is a BitmapDrawable with the requested config, which
 * falls back to ARGB_8888 for null or hardware, and when the flag is set or Coil's multiplier is
 * exactly 1.0. Otherwise it draws a mutated copy into a new scaled bitmap.
 */
@OptIn(ExperimentalCoilApi::class)
fun Drawable.toBitmap(
    config: Bitmap.Config?,
    sizeResolver: Size,
    sizeResolverMaxDimension: Scale,
    isMemoryCacheEnabled: Boolean,
): Bitmap {
    if (
        (
            // Check if it's a BitmapDrawable first
            this is BitmapDrawable &&

                // Check if the config matches (or is null) and is software
                (bitmap.config == (config?.takeUnless { isHardware(it) } ?: Bitmap.Config.ARGB_8888))
            ) &&

        // Reuse the bitmap only if the scale is exactly 1.0
        (
            // The flag skips the scale check
            isMemoryCacheEnabled ||

                DecodeUtils.computeDstSize(
                    bitmap.width, bitmap.height, sizeResolver, sizeResolverMaxDimension, Size.ORIGINAL,
                ).let { size ->
                    DecodeUtils.computeSizeMultiplier(
                        bitmap.width, bitmap.height,
                        size.first, size.second,
                        sizeResolverMaxDimension,
                    ) == 1.0
                }
            )
    ) {
        return bitmap
    }

    // Create a new bitmap and use Canvas as a fallback
    val mutableDrawable = mutate()

    // A side without a positive size, such as an intrinsic width of -1, is drawn at 512 pixels.
    val width = mutableDrawable.bitmapWidth().takeIf { it > 0 } ?: 512
    val height = mutableDrawable.bitmapHeight().takeIf { it > 0 } ?: 512
    // The target size holds the width first and the height second
    val dstSize = DecodeUtils.computeDstSize(width, height, sizeResolver, sizeResolverMaxDimension, Size.ORIGINAL)
    val scale = DecodeUtils.computeSizeMultiplier(
        width, height,
        dstSize.first, dstSize.second,
        sizeResolverMaxDimension,
    )

    // Example: a 100 by 50 drawable with multiplier 2.0 gives a 200 by 100 bitmap.
    val dstWidth = (width * scale).roundToInt()
    val dstHeight = (height * scale).roundToInt()

    val bitmap = Bitmap.createBitmap(
        dstWidth,
        dstHeight,
        config?.takeUnless { isHardware(it) } ?: Bitmap.Config.ARGB_8888,
    )

    // The bounds are saved before being stretched to the new bitmap and restored after drawing, so
    // the drawable keeps the bounds its owner set.
    val oldBounds = mutableDrawable.bounds
    val oldLeft = oldBounds.left
    val oldTop = oldBounds.top
    val oldRight = oldBounds.right
    val oldBottom = oldBounds.bottom

    mutableDrawable.setBounds(0, 0, dstWidth, dstHeight)
    mutableDrawable.draw(Canvas(bitmap))
    mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

    return bitmap
}

/** A hardware bitmap can't be drawn into through a software Canvas. */
private fun isHardware(config: Bitmap.Config) = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE

/** A bitmap drawable's own size, else the drawable's intrinsic size. */
private fun Drawable.bitmapWidth() = (this as? BitmapDrawable)?.bitmap?.width ?: intrinsicWidth

private fun Drawable.bitmapHeight() = (this as? BitmapDrawable)?.bitmap?.height ?: intrinsicHeight

/**
 * Skipping an equal text avoids resetting the selection and firing TextWatcher callbacks for no
 * change.
 */
fun EditText.setTextIfChanged(newText: String) {
    val currentText = text.toString()
    if (currentText != newText) {
        this.setText(newText)
    }
}

/**
 * An already nullable serializer is returned as is, so it isn't wrapped twice; the unchecked cast
 * holds because that serializer already accepts null.
 */
fun <T : Any> KSerializer<T>.makeNullable(): KSerializer<T?> =
    if (descriptor.isNullable) {
        @Suppress("UNCHECKED_CAST")
        this as KSerializer<T?>
    } else {
        nullable
    }

fun EditText.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

// Takes the 5-bit segment of i that starts at the given shift
fun isSpan(i: Int, token: Int): Int = (i shr token) and 0x1f

/**
 * compoundDrawables holds the left, top, right and bottom slots. Right-to-left layouts put the
 * icon on the left and others on the right, and the other three slots keep their drawables. Empty
 * text clears that slot.
 */
fun LcwEditText.showClearIcon() {
    val clearIcon: Drawable? = this.context.getDrawable(R.drawable.ic_delete_last_search_v2)

    val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL

    if (isRtl) {
        setCompoundDrawablesWithIntrinsicBounds(
            if (text.isNullOrEmpty()) null else clearIcon,
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
        )
    } else {
        setCompoundDrawablesWithIntrinsicBounds(
            compoundDrawables[0],
            compoundDrawables[1],
            if (text.isNullOrEmpty()) null else clearIcon,
            compoundDrawables[3]
        )
    }
}
