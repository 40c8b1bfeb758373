/*
 * Collects standalone helpers: UTC date formatting and a same-day check, page transforms for a
 * View, hex encoding and decoding, a stepwise walk through an IndexedMap's buckets, camera
 * rotation arithmetic, packing a float with a type tag into a Long, filter and key checks, and
 * saving and loading a PersistedEvents object. The only state the helpers share is the private
 * events file. savePersistedEvents writes that file whole, and loadPersistedEvents reads it once
 * and then deletes it, so each save is consumed by the next load. The PersistedEventUtil object
 * forwards four of the helpers as JVM static methods.
 */
package app.events

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Surface.ROTATION_0
import android.view.Surface.ROTATION_180
import android.view.Surface.ROTATION_270
import android.view.Surface.ROTATION_90
import android.view.View
import app.common3.FilterRule
import app.common3.IndexedMap
import app.core2.CommonHelper
import app.debug.DebugLog
import app.io.Closeables
import app.nav.EventEntry
import app.parcel.creators.AppContextHolder
import build.LocaleInfo
import build.LocaleListWrapper
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.experimental.xor
import kotlin.math.sign
import ui.font.AndroidFontResolver
import ui.font.CacheSizer
import ui.font.FontWeightAdjustment

const val DEFAULT_FLAGS = 0
const val DEFAULT_MODE = 0

/**
 * Name of the file in the app's private files directory that savePersistedEvents writes and
 * loadPersistedEvents reads and then deletes.
 */
private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"
private const val TAG = "ci.g"

/**
 * The result is the UTC year-month-day hour:minute:second text from createDateFormat, or an empty
 * string if format throws IllegalArgumentException.
 */
fun currentDate(): String {
    return try {
        createDateFormat().format(System.currentTimeMillis())
    } catch (e: IllegalArgumentException) {
        ""
    }
}

/**
 * Returns a page to an untransformed, fully opaque pose with its pivot at the top-left corner, and
 * leaves it disabled.
 */
fun resetView(page: View) {
    page.rotationX = 0f
    page.rotationY = 0f
    page.rotation = 0f
    page.scaleX = 1f
    page.scaleY = 1f
    page.pivotX = 0f
    page.pivotY = 0f
    page.translationY = 0f
    page.translationX = 0f
    page.alpha = 1f
    page.isEnabled = false
}

fun applyPageTransform(view: View, position: Float) {
    // Clamping to -1..1 gives a page far off screen the same pose as one just off screen, so 1.3
    // becomes 1.
    val pos = if (position < -1f) {
        -1f
    } else if (position > 1f) {
        1f
    } else {
        position
    }

    // Clears any transform left by an earlier call before the new pose is set below.
    view.rotationX = 0f
    view.rotationY = 0f
    view.rotation = 0f
    view.scaleX = 1f
    view.scaleY = 1f
    view.pivotX = 0f
    view.pivotY = 0f
    view.translationY = 0f
    view.translationX = 0f

    // Only a page fully off screen at either end is hidden; any position strictly between -1 and 1
    // stays opaque.
    view.alpha = if (pos <= -1f || pos >= 1f) 0f else 1f
    view.isEnabled = false
    // The camera distance grows with the width, so a 300 px page gets 6000, which flattens the
    // perspective of the rotation.
    view.cameraDistance = (20 * view.width).toFloat()

    // A page left of center is hinged on its right edge, and any other page on its left edge. At
    // pos -0.5 the pivot is the right edge and rotationY becomes -45; at pos 1 the pivot is the
    // left edge and rotationY is 90.
    view.pivotX = if (pos < 0f) {
        view.width.toFloat()
    } else {
        0f
    }
    view.pivotY = view.height * 0.5f
    view.rotationY = 90f * pos
}

/**
 * Returns whether [endDateInMillis] falls on the current day in UTC.
 */
fun isSameDay(endDateInMillis: Long): Boolean {
    // endCalendar holds the current time and nowCalendar the given millis. Both switch to UTC
    // before their fields are read, so the dates are compared in UTC whatever the device zone.
    val endCalendar = Calendar.getInstance()
    val nowCalendar = Calendar.getInstance()

    nowCalendar.timeInMillis = endDateInMillis
    endCalendar.timeZone = TimeZone.getTimeZone("UTC")
    nowCalendar.timeZone = TimeZone.getTimeZone("UTC")

    return endCalendar[Calendar.YEAR] == nowCalendar[Calendar.YEAR] &&
            endCalendar[Calendar.MONTH] == nowCalendar[Calendar.MONTH] &&
            endCalendar[Calendar.DAY_OF_MONTH] == nowCalendar[Calendar.DAY_OF_MONTH]
}

/**
 * Each call builds a new formatter, so callers never share a SimpleDateFormat, which is not
 * thread-safe; Locale.ENGLISH and UTC make the output independent of device settings.
 */
fun createDateFormat(): SimpleDateFormat {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat
}

/**
 * 將byte array轉成 HexString
 */
fun bytesToHex(bArray: ByteArray?): String {
    return if (bArray != null && (bArray.isNotEmpty())) {
        val sb = StringBuilder()
        for (b in bArray) {
            // Masking with 0xFF maps a negative byte to 0..255, which gives two digits instead of
            // a sign-extended eight. A single digit gets a leading zero, so -1 gives "ff" and 10
            // gives "0a", in lower case.
            val hex = Integer.toHexString(0xFF and b.toInt())
            if (hex.length == 1) {
                sb.append('0')
            }
            sb.append(hex)
        }
        sb.toString()
    } else {
        ""
    }
}

fun createCacheConfig(context: Context): AndroidFontResolver {
    val commonHelper = CommonHelper(28)
    context.applicationContext
    // On Android S and later the font weight adjustment is read for this context; earlier releases
    // pass 0.
    val defaultKernelHeightBits = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        CacheSizer.CacheSizeProvider.getFontWeightAdjustment(context)
    } else 0
    val fontWeightAdjustment = FontWeightAdjustment(defaultKernelHeightBits)
    val androidFontResolver = AndroidFontResolver(commonHelper, fontWeightAdjustment)
    return androidFontResolver
}

/**
 * Walks from fromIndex to toIndex through buckets. Each step takes the bucket at the current
 * index, picks its key that gets farthest toward toIndex without passing it, and adds that key's
 * item. Equal indices give an empty list; a missing bucket or a bucket with no key in range gives
 * null. Example: from 1 to 3, where bucket 1 holds keys 2 and 3, key 3 is chosen and one item is
 * returned.
 */
fun <T> IndexedMap<T>.getItemsInRange(fromIndex: Int, toIndex: Int): List<T>? {
    val maps = buckets
    if (fromIndex == toIndex) return emptyList()
    val directionSign = (toIndex - fromIndex).sign
    var previousIndex = fromIndex

    val temp = ArrayList<T>()
    while (if (directionSign > 0) previousIndex < toIndex else previousIndex > toIndex) {
        // Going up, keys are scanned from highest down, so the first match is the largest key in
        // (current, toIndex]. Going down, keys are scanned in ascending order, so the first match
        // is the smallest key in [toIndex, current).
        val (candidates, candidateKeys) = if (directionSign > 0) {
            // Lowest to highest
            val candidates = maps[previousIndex] ?: return null
            Pair(candidates, candidates.descendingKeySet())
        } else {
            // Highest to lowest
            val candidates = maps[previousIndex] ?: return null
            Pair(candidates, candidates.keys)
        }
        val found = candidateKeys.any {
            if (directionSign > 0)
                it in previousIndex + 1..toIndex
            else
                it in toIndex..<previousIndex
        }
        // It loops past the end, that means we don't have a gapless
        // Sequence of available indices in our mapping
        if (!found) return null

        // A match is known to exist here, and it lies strictly between the current index and
        // toIndex or on toIndex, so the loop always ends.
        val validIndex = candidateKeys.first {
            if (directionSign > 0)
                it in previousIndex + 1..toIndex
            else
                it in toIndex..<previousIndex
        }
        temp
            .add(candidates[validIndex]!!)
        previousIndex = validIndex
    }

    return temp
}

fun getLocaleInfo(config: Configuration): LocaleInfo {
    return LocaleInfo(LocaleListWrapper(config.locales))
}

fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean,
): Int {
    // Adding 360 keeps the opposite-facing difference non-negative for inputs in 0..359. Source 90
    // and dest 270 give 180 when opposite-facing, and (90 + 270) % 360 = 0 otherwise.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The message is built only when the tag is loggable at level 2.
    if (DebugLog.isLoggable(2, DebugLog.truncateTag("CameraOrientationUtil"))) {
        DebugLog.log(
            "CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result"
        )
    }
    return result
}

/**
 * Packs an sp [value] together with its unit type.
 */
fun sp(value: Double): Long = packDouble(4294967296L, value.toFloat())

/**
 * The type goes in the high 32 bits and the raw float bits in the low 32. The mask stops a
 * negative float's sign extension from overwriting the type: -1f has bits 0xBF800000, and with the
 * tag used by sp the result is 0x1BF800000.
 */
fun packDouble(type: Long, value: Float): Long {
    return type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Uses the same tag as sp after converting to float, so ints above 2^24 in magnitude may be
 * rounded.
 */
fun packInt(value: Int): Long {
    return packDouble(4294967296L, value.toFloat())
}

/**
 * 將hex string轉為byte array
 */
fun hexToBytes(hexString: String?): ByteArray {
    if (TextUtils.isEmpty(hexString)) {
        return byteArrayOf()
    }

    var hexStringTemp: String = try {
        hexString!!.uppercase(Locale.ENGLISH)
    } catch (e: Throwable) {
        logError("HexUtil", "hex string toUpperCase exception : " + e.message)

        return byteArrayOf()
    }

    // Two characters make one byte, and a trailing odd character is dropped, so "ABC" yields one
    // byte.
    val byteNums = hexStringTemp.length / 2
    val byteArray = ByteArray(byteNums)
    try {
        val bytes = hexStringTemp.toByteArray()

        for (i in 0 until byteNums) {
            val i2 = i * 2
            // Each character decodes on its own as a digit from 0 to 15. The first is shifted left
            // four bits and xor-ed with the second, which acts as or because their bits don't
            // overlap. "7F" gives 112 xor 15 = 127; "FF" gives 240, which toByte turns into -16,
            // and -16 xor 15 = -1.
            byteArray[i] = java.lang.Byte.decode(
                "0x" + String(
                    byteArrayOf(bytes[i2]),
                    Charsets.UTF_8
                )
            )
                .toInt().shl(4)
                .toByte() xor java.lang.Byte.decode(
                "0x" + String(
                    byteArrayOf(bytes[i2 + 1]),
                    Charsets.UTF_8
                )
            )
        }
    } catch (e: NumberFormatException) {
        // Any non-hex character makes Byte.decode throw, and the whole input then yields an empty
        // array.
        logError("HexUtil", "hex string 2 byte array exception : " + e.message)

        return byteArrayOf()
    }

    return byteArray
}

/**
 * When exposure rises above start, a rule blocked above rejects it. Otherwise the rule must be
 * enabled and exposure must not be in excludedValues, where null excludes nothing. With start 3,
 * exposure 5 on a blocked rule gives false, while exposure 2 skips that check.
 */
fun FilterRule.isEnabledFor(exposure: Int, start: Int): Boolean {
    if (exposure > start) {
        // Increasing exposure
        if (this.isBlockedAbove) {
            return false
        }
    }

    val excludes = this.excludedValues

    return this.isEnabled && (excludes == null || exposure !in excludes)
}

/**
 * Keeps the entries that are neither internal nor hidden and returns
 * those of their keys that match [predicate].
 */
fun <T : EventEntry?> Map<String, T>.filterKeysByPredicate(predicate: (key: String) -> Boolean) = ArrayList<String>(
        LinkedHashMap<String, T>().apply {
            // The LinkedHashMap keeps the source map's iteration order, so the returned keys
            // follow it.
            for ((key, value) in this@filterKeysByPredicate) {
                if (value?.isInternal!! || value.isHidden) continue
                else put(key, value)
            }
        }.keys.filter { predicate(it) }
    )

/**
 * Reads the one PersistedEvents object from the events file, or returns a new empty
 * PersistedEvents. A missing file is silent; any other failure, including a wrong object type, is
 * logged. The finally block closes the stream and deletes the file on every path, so the loaded
 * events live only in memory until they are saved again.
 */
@Synchronized
fun loadPersistedEvents(): PersistedEvents {
    val ctx = AppContextHolder.context
    var events: PersistedEvents? = null
    var ois: ObjectInputStream? = null
    try {
        ois = SafeObjectInputStream(ctx.openFileInput(PERSISTED_EVENTS_FILENAME).buffered())
        events = ois.readObject() as PersistedEvents
    } catch (e: FileNotFoundException) {
    } catch (e: Exception) {
        Log.w(TAG, "Got unexpected exception while reading events: ", e)
    } finally {
        Closeables.closeQuietly(ois)
        ctx.deleteEventsFile()
    }
    return events ?: PersistedEvents()
}

/**
 * Failures are logged and swallowed, so the delete in the loader's finally block cannot replace
 * its result with an exception.
 */
private fun Context.deleteEventsFile() {
    try {
        this.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
    } catch (ignored: Exception) {
        Log.w(TAG, "Got unexpected exception when removing events file: ", ignored)
    }
}

/**
 * Writes events as one serialized object; MODE_PRIVATE replaces any earlier file instead of
 * appending. After any failure the file is deleted, so the next load finds no file rather than a
 * partly written one.
 */
fun savePersistedEvents(events: PersistedEvents) {
    val ctx = AppContextHolder.context
    var oos: ObjectOutputStream? = null
    try {
        oos = ObjectOutputStream(
            ctx.openFileOutput(PERSISTED_EVENTS_FILENAME, Context.MODE_PRIVATE).buffered()
        )
        oos.writeObject(events)
    } catch (e: Throwable) {
        Log.w(TAG, "Got unexpected exception while persisting events: ", e)
        try {
            ctx.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
        } catch (ignored: Exception) { }
    } finally {
        Closeables.closeQuietly(oos)
    }
}

/**
 * Maps the four Surface rotation constants to degrees, for example ROTATION_90 to 90; any other
 * value throws IllegalArgumentException.
 */
fun Int.rotationToDegrees() = when (this) {
    ROTATION_0 -> 0
    ROTATION_90 -> 90
    ROTATION_180 -> 180
    ROTATION_270 -> 270
    else -> throw IllegalArgumentException("Unsupported surface rotation: $this")
}

/** The helpers above as their callers call them: statically, on the object's name. */
object PersistedEventUtil {
    @JvmStatic
    fun resetView(page: View) = app.events.resetView(page)

    @JvmStatic
    fun isToday(timeInMillis: Long): Boolean = isSameDay(timeInMillis)

    @JvmStatic
    fun createDateFormat(): SimpleDateFormat = app.events.createDateFormat()

    @JvmStatic
    fun bytesToHex(bArray: ByteArray?): String = app.events.bytesToHex(bArray)
}
