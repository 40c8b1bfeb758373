/*
 * Stateless helpers: URL builders for search requests, mappings from small int codes to fixed
 * names or flags, hash-mixing arithmetic, Parcel and Bundle helpers, and StringBuilder steps used
 * by toString methods. Most code mappings throw NullPointerException for an unmapped value. The
 * URL builders encode with URLEncoder in UTF-8, so "a b" is sent as a+b and a brands list [x, y]
 * as x%2Cy.
 */
package app.functions

import android.os.Bundle
import android.os.Parcel
import app.common.ResultUtils
import app.file.IllegalBranchException
import com.google.android.gms.dynamic.IObjectWrapper
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

object TextFormatter {
    /** The URL of SearchRepository's search: the text is sent encoded, under the call's name. */
    @JvmStatic
    fun getSearchUrl(searchText: String): String =
        "search?searchText=" + java.net.URLEncoder.encode(searchText, "UTF-8")

    /** The URL of SearchRepository's filtered search; without brands the brands parameter is left out. */
    @JvmStatic
    fun getSearchWithFilterUrl(id: Int, brands: List<String>?, searchText: String): String =
        "searchWithFilter?id=$id&searchText=" + java.net.URLEncoder.encode(searchText, "UTF-8") +
            (brands?.let { "&brands=" + java.net.URLEncoder.encode(it.joinToString(","), "UTF-8") } ?: "")

    /**
     * True only for 1, 4 and 5; codes outside 1 to 6 throw.
     */
    @JvmStatic
    fun resolveBooleanFlag(type: Int): Boolean {
        return when (type) {
            1 -> true
            2, 3 -> false
            4, 5 -> true
            6 -> false
            else -> throw NullPointerException()
        }
    }

    /**
     * Returns a new Bundle holding just this one string entry.
     */
    @JvmStatic
    fun bundleOf(key: String, value: String): Bundle {
        return Bundle().apply {
            putString(key, value)
        }
    }

    /**
     * Valid codes are 1 to 4; any other throws instead of returning a default.
     */
    @JvmStatic
    fun privacyLevelName(level: Int): String {
        return when (level) {
            1 -> "NONE"
            2 -> "ONLY_ME"
            3 -> "FRIENDS"
            4 -> "EVERYONE"
            else -> throw NullPointerException()
        }
    }

    /**
     * Only 1 and 2 are accepted.
     */
    @JvmStatic
    fun codeChallengeMethodName(method: Int): String {
        return when (method) {
            1 -> "S256"
            2 -> "PLAIN"
            else -> throw NullPointerException()
        }
    }

    /**
     * Lowercase names, unlike the uppercase ones above; only 1 to 3 are accepted.
     */
    @JvmStatic
    fun resultStatusName(status: Int): String {
        return when (status) {
            1 -> "success"
            2 -> "cancel"
            3 -> "error"
            else -> throw NullPointerException()
        }
    }

    /**
     * Accepts 1 to 6 only.
     */
    @JvmStatic
    fun loginBehaviorName(behavior: Int): String {
        return when (behavior) {
            1 -> "NATIVE_WITH_FALLBACK"
            2 -> "NATIVE_ONLY"
            3 -> "KATANA_ONLY"
            4 -> "WEB_ONLY"
            5 -> "DIALOG_ONLY"
            6 -> "DEVICE_AUTH"
            else -> throw NullPointerException()
        }
    }

    /**
     * Unknown codes return the text "null" rather than a null reference, so this mapping never
     * throws.
     */
    @JvmStatic
    fun diskCacheStrategyName(strategy: Int): String {
        return when (strategy) {
            1 -> "LOCAL"
            2 -> "REMOTE"
            3 -> "DATA_DISK_CACHE"
            4 -> "RESOURCE_DISK_CACHE"
            5 -> "MEMORY_CACHE"
            else -> "null"
        }
    }

    /**
     * Code 1 yields a real null, so callers must handle null even for valid input.
     */
    @JvmStatic
    fun audienceKeyName(level: Int): String? {
        return when (level) {
            1 -> null
            2 -> "only_me"
            3 -> "friends"
            4 -> "everyone"
            else -> throw NullPointerException()
        }
    }

    /**
     * ResultUtils.throwOnFailure runs on r first; if it returns, a new IllegalBranchException(0)
     * is returned, not thrown.
     */
    @JvmStatic
    fun requireNonNullResult(r: Any?): IllegalBranchException {
        ResultUtils.throwOnFailure(r)
        return IllegalBranchException(0)
    }

    /**
     * Adds the seed's hash to h1 and multiplies by h2, wrapping on Int overflow; with seed 0.0f
     * (hash 0), h1 3 and h2 31 the result is 93.
     */
    @JvmStatic
    fun hashCombineFloat(seed: Float, h1: Int, h2: Int): Int =
        (h1 + seed.hashCode()) * h2

    /**
     * Same arguments and result as hashCombineFloat.
     */
    @JvmStatic
    fun combineHash(seed: Float, h1: Int, h2: Int): Int = hashCombineFloat(seed, h1, h2)

    @JvmStatic
    fun shareTargetName(target: Int): String {
        return when (target) {
            1 -> "facebook"
            2 -> "instagram"
            else -> throw NullPointerException()
        }
    }

    /**
     * Same formula, seed last; seed 0.0 also hashes to 0.
     */
    @JvmStatic
    fun hashCombineDouble(h1: Int, h2: Int, seed: Double): Int =
        (h1 + seed.hashCode()) * h2

    /**
     * seed must be non-null; its own hashCode decides the mix.
     */
    @JvmStatic
    fun hashCombineObject(h1: Int, h2: Int, seed: Any): Int =
        (h1 + seed.hashCode()) * h2

    /**
     * The binder is read before recycle, because the parcel must not be used after it is recycled,
     * and that includes by the caller.
     */
    @JvmStatic
    fun readWrapper(parcel: Parcel): IObjectWrapper {
        val res = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return res
    }

    @JvmStatic
    fun hashCombineString(h1: Int, h2: Int, seed: String): Int =
        (h1 + seed.hashCode()) * h2

    /**
     * A null value counts as the text "null", so lengthPlus(10, null) is 14.
     */
    @JvmStatic
    fun lengthPlus(length: Int, value: String?): Int =
        value.toString().length + length


    /**
     * A null message appends "null"; the result is the whole builder text, including what the
     * caller wrote before.
     */
    @JvmStatic
    fun appendErrorMessage(error: Exception, caller: StringBuilder): String {
        caller.append(error.message)
        return caller.toString()
    }

    /**
     * Uses the runtime class's qualified name: concatClassName("x", "type ") gives "type
     * java.lang.String".
     */
    @JvmStatic
    fun concatClassName(obj: Any, prefix: String): String =
        prefix + obj.javaClass.name

    /**
     * Writes the three strings first, then the number: (5, "a", "=", "b") appends "a=b5".
     */
    @JvmStatic
    fun appendStringsThenInt(appendValue: Int, prefix: String, separator: String, suffix: String, builder: StringBuilder) {
        builder.append(prefix)
        builder.append(separator)
        builder.append(suffix)
        builder.append(appendValue)
    }

    /**
     * Order is value1, middle, value2, separator: (3, 4, "x", ", ") appends "3x4, ".
     */
    @JvmStatic
    fun appendIntStringInt(value1: Int, value2: Int, middle: String, separator: String, builder: StringBuilder) {
        builder.append(value1)
        builder.append(middle)
        builder.append(value2)
        builder.append(separator)
    }

    /** The same step under the name ApplyFilter.toString calls. */
    @JvmStatic
    fun appendIntPair(value1: Int, value2: Int, middle: String, separator: String, builder: StringBuilder) =
        appendIntStringInt(value1, value2, middle, separator, builder)

    /**
     * The product appears through its own toString.
     */
    @JvmStatic
    fun buildProductString(prefix: String, product: ProductBoxUiModel, suffix: String): String =
        prefix + product + suffix

    /**
     * Returns the full builder text: a builder holding "n=", with 7 and ')', gives "n=7)".
     */
    @JvmStatic
    fun appendIntChar(sb: StringBuilder, number: Int, suffix: Char): String {
        sb.append(number)
        sb.append(suffix)
        return sb.toString()
    }

    /**
     * Like appendIntChar, with the float's text form, so 2f appears as 2.0.
     */
    @JvmStatic
    fun appendFloatChar(sb: StringBuilder, number: Float, suffix: Char): String {
        sb.append(number)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendLists(sb: StringBuilder, list1: List<*>, separator: String, list2: List<*>, suffix: String) {
        sb.append(list1)
        sb.append(separator)
        sb.append(list2)
        sb.append(suffix)
    }

    /**
     * The list comes first, then prefix, separator and suffix.
     */
    @JvmStatic
    fun appendList(prefix: String, separator: String, suffix: String, sb: StringBuilder, list: List<*>) {
        sb.append(list)
        sb.append(prefix)
        sb.append(separator)
        sb.append(suffix)
    }

    @JvmStatic
    fun appendDouble(value: Double?, prefix: String, separator: String, suffix: String, sb: StringBuilder) {
        sb.append(prefix)
        sb.append(separator)
        sb.append(value)
        sb.append(suffix)
    }

    /**
     * initialLength only sets the starting capacity: (16, 7, "n=") gives "n=7".
     */
    @JvmStatic
    fun buildString(initialLength: Int, value: Int, prefix: String): String {
        return StringBuilder(initialLength).append(prefix).append(value).toString()
    }

    @JvmStatic
    fun bundleHasKey(bundle: Bundle, bundleName: String?, value: String, valueName: String?, key: String?): Boolean =
        bundle.containsKey(key)

    @JvmStatic
    fun appendIntegers(sb: StringBuilder, number1: Int?, separator: String, number2: Int?, suffix: String) {
        sb.append(number1)
        sb.append(separator)
        sb.append(number2)
        sb.append(suffix)
    }

    /**
     * Order is prefix, suffix, extra1, value, extra2; a null value appends "null", and the builder
     * itself is returned.
     */
    @JvmStatic
    fun buildLongString(prefix: String, value: Long?, suffix: String, extra1: String, extra2: String): StringBuilder {
        return StringBuilder(prefix).append(suffix).append(extra1).append(value).append(extra2)
    }
}
