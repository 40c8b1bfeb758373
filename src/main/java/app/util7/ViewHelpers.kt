/*
 * Static helpers, most exposed through @JvmStatic. Many build strings or fill maps, writing into
 * StringBuilders or maps the caller owns. Others wrap logging, look up navigators, inflate
 * layouts, dispatch events and map int codes to modes or names, rejecting unknown codes. Two
 * report FIPS status based on Tink's FIPS-only flag. The object holds no fields, so results depend
 * only on the arguments and on the shared singletons it reads.
 */
package app.util7

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks2.StringBuilderFactory
import app.common.CheckoutArgs
import app.events.EventEmitter
import app.flow4.EventBus
import app.locale.LocalizedStrings
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.viewbinding.ViewBindings
import app.parcel.creators.AppContextHolder
import app.util.sync.Preconditions2
import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.logging.Logger

object ViewHelpers {
    /** Hands a screen's failure to [reporter] (reporting.reportError), as the year picker's collectors report theirs. */
    fun report(error: Throwable, reporter: (Any?) -> Any) = reporting.reportError(error, reporter)

    /**
     * True exactly when Tink is not limited to FIPS-only mode; the argument plays no part.
     */
    @JvmStatic
    fun isRestricted(dummyInput: Int): Boolean {
        return !TinkFipsUtil.useOnlyFips()
    }

    /**
     * Outside FIPS-only mode this returns true without checking. In FIPS-only mode it asks
     * Conscrypt whether it is a BoringSSL FIPS build.
     */
    @JvmStatic
    fun isFipsBuild(dummyInput: Int): Boolean {
        return if (TinkFipsUtil.useOnlyFips()) {
            try {
                // Conscrypt is queried reflectively; any failure counts as a non-FIPS build
                Class.forName("org.conscrypt.Conscrypt")
                    .getMethod("isBoringSslFIPSBuild")
                    .invoke(null)
                    as Boolean
            } catch (e: Exception) {
                // A missing class or method, or a null result failing the Boolean cast, lands
                // here. Callers then see only false.
                Logger.getLogger(TinkFipsUtil::class.java.name).info("Conscrypt is not available or does not support checking for FIPS build.")
                false
            }
        } else true
    }

    @JvmStatic
    fun computeOffset(value: Int): Int {
        // This runs before AppContextHolder.offset is read, and StringBuilderFactory.sizeOf(value)
        // is added to that offset.
        CheckoutArgs.ensureInitialized()
        return AppContextHolder.offset + StringBuilderFactory.sizeOf(value)
    }

    @JvmStatic
    fun toSpecMode(value: Int): Int {
        // Identity for 1 through 4; anything else, such as 0 or 5, throws NullPointerException
        // instead of returning a default.
        return when (value) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun inflateLayout(
        parent: ViewGroup,
        paramName: String,
        layoutRes: Int,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): View {
        // The inflater comes from parent's context, but attachment uses root. When attaching to a
        // non-null root, inflate returns root rather than the new view.
        return LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
    }

    @JvmStatic
    fun resolveInstance(
        provider: NavigatorProvider,
        modelClass: Class<*>,
    ): Navigator<*> {
        // The unchecked cast lets any Class reach getNavigator; getNavigator and navigatorOf both
        // delegate here.
        @Suppress("UNCHECKED_CAST")
        return provider.getNavigator(modelClass as Class<Navigator<*>>)
    }

    @JvmStatic
    fun getNavigator(provider: NavigatorProvider, modelClass: Class<*>): Navigator<*> =
        resolveInstance(provider, modelClass)

    @JvmStatic
    fun navigatorOf(provider: NavigatorProvider, modelClass: Class<*>): Navigator<*> =
        resolveInstance(provider, modelClass)

    /** The view with [id] below [view], or null. */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun putAndReturn(
        strings: LocalizedStrings,
        resId: Int,
        map: MutableMap<Int?, String>,
        key: Int?,
        result: Int,
    ): Int? {
        // Overwrites any earlier entry for key, and a null key is allowed; result is returned
        // unchanged.
        map.put(key, strings.getString(resId))
        return result
    }

    @JvmStatic
    fun appendWithNumber(
        number: Int,
        text: String,
        builder: StringBuilder,
    ): String {
        // Returns the builder's whole content, not only the new part: builder "a", text "b" and
        // number 3 give "ab3".
        return builder.append(text).append(number).toString()
    }

    @JvmStatic
    fun concatBoolean(
        prefix: String,
        suffix: String,
        flag: Boolean,
    ): String {
        // The flag sits between prefix and suffix: ("x=", ";", true) gives "x=true;".
        return StringBuilder(prefix).append(flag).append(suffix).toString()
    }

    @JvmStatic
    fun concat(prefix: String, suffix: String, flag: Boolean): String = concatBoolean(prefix, suffix, flag)

    @JvmStatic
    fun prefixBuilder(
        builder: StringBuilder,
        prefix: String,
    ): String {
        // Copies the builder's content after prefix and leaves the builder itself unchanged.
        return StringBuilder(prefix).append(builder).toString()
    }

    @JvmStatic
    fun buildLongMessage(
        number: Long,
        first: String,
        second: String,
        third: String,
    ): StringBuilder {
        // The number comes last: (7, "a", "b", "c") gives "abc7"; the builder is returned open for
        // more appends.
        return StringBuilder(first).append(second).append(third).append(number)
    }

    @JvmStatic
    fun putColor(
        red: Int,
        green: Int,
        blue: Int,
        map: HashMap<String, Any?>,
        key: String,
    ) {
        // Packs the components into an opaque ARGB int, so (255, 0, 0) gives 0xFFFF0000.
        val result = Color.rgb(red, green, blue)
        map[key] = result
    }

    @JvmStatic
    fun logNumbered(
        number: Int,
        prefix: String,
        tag: String,
    ) {
        // The message is prefix followed by number, for example "count=" and 4 give "count=4".
        Preconditions2.log(tag, StringBuilder(prefix).append(number).toString())
    }

    @JvmStatic
    fun appendParts(
        number: Int,
        first: String,
        second: String,
        suffix: String,
        builder: StringBuilder,
    ) {
        // The number goes after second and before suffix, so ("a", "b", 5, "!") yields "ab5!".
        builder.apply {
            append(first)
            append(second)
            append(number)
            append(suffix)
        }
    }

    @JvmStatic
    fun putTwoInts(
        firstValue: Int,
        map: HashMap<String, Any?>,
        firstKey: String,
        secondValue: Int,
        secondKey: String,
    ) {
        // When both keys are equal, secondValue overwrites firstValue.
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    @JvmStatic
    fun logException(
        exception: Exception,
        builder: StringBuilder,
        tag: String,
    ) {
        // The caller's builder stays modified after logging; a null message appends the text
        // "null".
        builder.append(exception.message)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun appendIntegerParts(
        number: Int?,
        first: String,
        second: String,
        suffix: String,
        builder: StringBuilder,
    ) {
        // Same order as appendParts; a null number is appended as the text "null".
        builder.apply {
            append(first)
            append(second)
            append(number)
            append(suffix)
        }
    }

    @JvmStatic
    fun logConcatenated(
        first: String,
        second: String,
        tag: String,
    ) {
        Preconditions2.log(tag, StringBuilder(first).append(second).toString())
    }

    @JvmStatic
    fun appendFour(
        builder: StringBuilder,
        first: String,
        second: String,
        third: String,
        fourth: String,
    ) {
        builder.apply {
            append(first)
            append(second)
            append(third)
            append(fourth)
        }
    }

    @JvmStatic
    fun putIntAndInteger(
        map: HashMap<String, Any?>,
        firstKey: String,
        firstValue: Int?,
        secondValue: Int,
        secondKey: String,
    ) {
        // A null firstValue is stored as a null entry rather than skipped.
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

    @JvmStatic
    fun dispatchEvent(
        bus: EventBus,
        callback: (Any?) -> Any,
    ) {
        // A new EventEmitter wraps bus on each call; callback's return value is discarded. log,
        // post and submitEvent all delegate here.
        callback.invoke(EventEmitter(bus))
    }

    @JvmStatic
    fun log(bus: EventBus, callback: (Any?) -> Any) = dispatchEvent(bus, callback)

    @JvmStatic
    fun post(bus: EventBus, callback: (Any?) -> Any) = dispatchEvent(bus, callback)

    @JvmStatic
    fun submitEvent(bus: EventBus, callback: (Any?) -> Any) = dispatchEvent(bus, callback)

    @JvmStatic
    fun toAlignmentName(alignment: Int): String {
        // Codes 1 to 9 map to names in this order, so 4 gives "RIGHT"; 0 or anything above 9
        // throws NullPointerException.
        return when (alignment) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }
}
