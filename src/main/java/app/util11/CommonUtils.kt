/*
 * Small helpers for hashing, building Retrofit services, building strings, copying lists and
 * naming numeric codes. Several of them can also be reached through the CommonUtils object's
 * static forwarders. createService builds a service at the base URL of the given country settings,
 * and its reified overload first casts a CountryHelper to CountrySettings.
 */
package app.util11

import api.ApiFailure
import country.CountryHelper
import java.security.MessageDigest
import retrofit2.Retrofit
import app.locale.CountrySettings

/** The SHA-1 digest of [value] in hex, a name that is safe in file paths. */
fun hash(value: String): String =
    MessageDigest.getInstance("SHA-1").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

/**
 * Builds the failure from the useStubApi flag.
 */
fun createFlag(x: Any?, useStubApi: Boolean): ApiFailure = ApiFailure(useStubApi)

fun <T> createService(ws: CountrySettings, builder: Retrofit.Builder, clazz: Class<T>, timeoutSeconds: String): T {
    // Each call builds a new Retrofit instance from the builder, so repeated calls do not share
    // one.
    return builder.baseUrl(ws.baseUrl).build().create(clazz)
}

/**
 * Returns the builder's whole content, not just the appended part: with "ab", prefix "-" and 'c',
 * the result is "ab-c".
 */
fun appendChar(sb: StringBuilder, prefix: String, char: Char): String {
    sb.append(prefix).append(char)
    return sb.toString()
}
fun appendString(sb: StringBuilder, prefix: String, key: String): String {
    return sb.append(prefix).append(key)
        .toString()
}
/**
 * Stores regions under errorCode, replacing any list already there, then returns a fresh list
 * holding only initialElement; capacity only presizes that list.
 */
fun putAndCreateList(cache: HashMap<Int, ArrayList<String>>, errorCode: Int, regions: ArrayList<String>, capacity: Int, initialElement: String): ArrayList<String> {
    cache[errorCode] = regions
    return ArrayList<String>(capacity).also { it.add(initialElement) }
}
/**
 * The result is always a new ArrayList, so adding to it does not change the source.
 */
fun Iterable<String>.toArrayList(): ArrayList<String> {
    return toCollection(ArrayList<String>())
}
fun copyList(source: ArrayList<String>): ArrayList<String> {
    return source.toCollection(ArrayList<String>())
}

/**
 * Starts from the given Retrofit's settings, so the caller can set another base URL without
 * rebuilding the rest.
 */
fun newRetrofitBuilder(instance: Retrofit, baseUrl: String, existingCountryId: CountryHelper, maskedEmail: String): Retrofit.Builder {
    val builder = instance.newBuilder()
    return builder
}

/** The builder of the services of [countryHelper]'s country, from this Retrofit's settings. */
fun Retrofit.newRetrofitBuilder(countryHelper: CountryHelper): Retrofit.Builder =
    newRetrofitBuilder(this, "retrofit", countryHelper, "countryHelper")

/** The service [T] at the base URL of [countryHelper]'s country. */
inline fun <reified T> createService(builder: Retrofit.Builder, countryHelper: CountryHelper): T =
    createService(countryHelper as CountrySettings, builder, T::class.java, "create(...)")

/**
 * Duplicate arguments collapse in the set, so it grows by anywhere from zero to four entries.
 */
fun addAllStrings(
    target: HashSet<String>,
    first: String,
    second: String,
    third: String,
    fourth: String
) {
    target.add(first)
    target.add(second)
    target.add(third)
    target.add(fourth)
}
/**
 * Maps codes 1 to 5 to format names; every other value yields the text "null", not a null
 * reference.
 */
fun phoneNumberFormatName(value: Int): String {
    return when (value) {
        1 -> "FROM_NUMBER_WITH_PLUS_SIGN"
        2 -> "FROM_NUMBER_WITH_IDD"
        3 -> "FROM_NUMBER_WITHOUT_PLUS_SIGN"
        4 -> "FROM_DEFAULT_COUNTRY"
        5 -> "UNSPECIFIED"
        else -> "null"
    }
}
/**
 * Uses the same scheme for session states: 3 gives "OPEN", while 0 or 6 give "null".
 */
fun sessionStateName(value: Int): String {
    return when (value) {
        1 -> "PENDING_OPEN"
        2 -> "OPENING"
        3 -> "OPEN"
        4 -> "CLOSING"
        5 -> "CLOSED"
        else -> "null"
    }
}

/** The helpers above under the name that most callers give them, CommonUtils.createFlag(...). */
object CommonUtils {
    @JvmStatic
    fun createFlag(x: Any?, useStubApi: Boolean): ApiFailure = app.util11.createFlag(x, useStubApi)

    @JvmStatic
    fun appendString(sb: StringBuilder, prefix: String, key: String): String = app.util11.appendString(sb, prefix, key)

    @JvmStatic
    fun <T> createService(ws: CountrySettings, builder: Retrofit.Builder, clazz: Class<T>, timeoutSeconds: String): T =
        app.util11.createService(ws, builder, clazz, timeoutSeconds)

    @JvmStatic
    fun newRetrofitBuilder(instance: Retrofit, baseUrl: String, existingCountryId: CountryHelper, maskedEmail: String): Retrofit.Builder =
        app.util11.newRetrofitBuilder(instance, baseUrl, existingCountryId, maskedEmail)

    @JvmStatic
    fun toArrayList(items: Iterable<String>): ArrayList<String> = items.toArrayList()

    @JvmStatic
    fun copyList(source: ArrayList<String>): ArrayList<String> = app.util11.copyList(source)
}
