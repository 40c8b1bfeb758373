/*
 * Gathers standalone helpers: a 31-multiplier hash step, null-returning casts of
 * kotlinx.serialization JSON elements, binding of Kotlin values to SQLite statement arguments, key
 * event mapping, and Volley response parsing. buildCacheEntry reads the Date, Cache-Control,
 * Expires, Last-Modified and ETag headers, using parseDateHeader for the date values, to compute
 * soft and hard expiry times. getCharsetFromHeaders reads a charset from Content-Type on its own.
 * The MiscUtils object exposes several of these helpers as static methods that take the value as
 * the first argument.
 */
package app.util5

import android.util.Log
import android.view.KeyEvent
import androidx.compose.ui.input.key.Key
import androidx.sqlite.db.SupportSQLiteProgram as SqlStatement
import com.android.volley.Cache.Entry as CacheEntry
import com.android.volley.NetworkResponse
import com.android.volley.VolleyLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.JsonArray as AddressListEvent
import kotlinx.serialization.json.JsonElement as AddressSelectionResult
import kotlinx.serialization.json.JsonNull as PhoneVerificationFragment
import kotlinx.serialization.json.JsonObject as HeaderBinding2
import kotlinx.serialization.json.JsonPrimitive as Success

/**
 * Adds this string's hashCode to 31 times hash, e.g. hash 2 gives 64 - 2 = 62 plus the string's
 * hash; chaining calls over several strings folds them into one hash.
 */
inline fun String.computeStringHash(hash: Int): Int {
    val shifted = hash shl 5
    val times31 = shifted - hash //31*h == (h << 5) - h
    // Note: hash computation can overflow
    return times31 + this.hashCode()
}

const val noneCodeA: Int = 0

/**
 * AddressSelectionResult is JsonElement and AddressListEvent is JsonArray here, so this returns
 * the element only when it is a JSON array.
 */
inline fun AddressSelectionResult.asValidOrNull(): AddressListEvent? {
    return if (this is AddressListEvent)
        this
    else null
}

/**
 * HeaderBinding2 is JsonObject, so this returns the element only when it is a JSON object.
 */
inline fun AddressSelectionResult.asFailureOrNull(): HeaderBinding2? {
    return if (this is HeaderBinding2)
        this
    else null
}

const val noneCodeB: Int = 0

const val noneCodeC: Int = 0

const val noneCodeD: Int = 0

/**
 * JsonNull is itself a JsonPrimitive, so it is matched first to give null; any other primitive is
 * returned, while arrays and objects give null.
 */
fun AddressSelectionResult.asSuccessOrNull(): Success? = when (this) {
    is PhoneVerificationFragment -> null
    is Success -> this
    else -> null
}

const val noneCodeE: Int = 0

/**
 * A null args array binds nothing; SQLite argument positions start at 1, hence index + 1.
 */
fun SqlStatement.bindArgs(args: Array<out Any?>?) {

    if (args == null)
        return

    args.forEachIndexed { index, arg ->
        val argumentNumber = index + 1

        when (arg) {
            // Float is widened to Double and Boolean stored as 1 or 0.
            null -> bindNull(argumentNumber)
            is ByteArray -> bindBlob(argumentNumber, arg)
            is Float -> bindDouble(argumentNumber, arg.toDouble())
            is Double -> bindDouble(argumentNumber, arg)
            is Long -> bindLong(argumentNumber, arg)
            is Int -> bindLong(argumentNumber, arg.toLong())
            is Short -> bindLong(argumentNumber, arg.toLong())
            is Byte -> bindLong(argumentNumber, arg.toLong())
            is String -> bindString(argumentNumber, arg)
            is Boolean -> bindLong(argumentNumber, if (arg) 1L else 0L)
            else -> {
                // Any value outside the listed types stops binding with this exception, and
                // arguments before it stay bound.
                throw IllegalArgumentException(
                    "Cannot bind $arg at index $argumentNumber " +
                            "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                )
            }
        }
    }
}

/**
 * Wraps the platform key code in a Compose Key and returns that Key's Long code.
 */
fun KeyEvent.toKey(): Long {
    return Key(keyCode).keyCode
}

// 1 = key up, 2 = key down, 0 = anything else
fun KeyEvent.getActionType(): Int {
    return when (action) {
        KeyEvent.ACTION_UP -> 1
        KeyEvent.ACTION_DOWN -> 2
        else -> 0
    }
}

// False for UTF-8 continuation bytes (0x80..0xBF)
val Byte.isLeadByte: Boolean get() = this > -65

/**
 * Returns null when the response has no headers or when Cache-Control contains no-cache or
 * no-store; otherwise it always returns an entry, with expiry times left at 0 when no rule sets
 * them.
 */
fun NetworkResponse.buildCacheEntry(): CacheEntry? {
    val headers = headers ?: return null
    val now = System.currentTimeMillis()
    var serverDate = 0L
    var lastModified = 0L
    var serverExpires = 0L
    var softExpire = 0L
    var finalExpire = 0L
    var maxAge = 0L
    var staleWhileRevalidate = 0L
    var hasCacheControl = false
    var mustRevalidate = false
    val dateValue = headers["Date"]
    if (dateValue != null) {
        serverDate = parseDateHeader(dateValue)
    }
    val cacheControl = headers["Cache-Control"]
    if (cacheControl != null) {
        hasCacheControl = true
        val tokens = cacheControl.split(",").toTypedArray()
        for (rawToken in tokens) {
            // Trimming every character up to and including the space also strips tabs and other
            // control characters around each directive.
            val token = rawToken.trim { it <= ' ' }
            if (token == "no-cache" || token == "no-store") {
                return null
            } else if (token.startsWith("max-age=")) {
                try {
                    // 8 is the length of "max-age=", so only the number of seconds is left.
                    maxAge = token.substring(8).toLong()
                } catch (e: Exception) {
                    // malformed value is ignored
                }
            } else if (token.startsWith("stale-while-revalidate=")) {
                try {
                    // 23 is the length of "stale-while-revalidate=".
                    staleWhileRevalidate = token.substring(23).toLong()
                } catch (e: Exception) {
                    // malformed value is ignored
                }
            } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                mustRevalidate = true
            }
        }
    }
    val expires = headers["Expires"]
    if (expires != null) {
        serverExpires = parseDateHeader(expires)
    }
    val lastModifiedValue = headers["Last-Modified"]
    if (lastModifiedValue != null) {
        lastModified = parseDateHeader(lastModifiedValue)
    }
    val serverEtag = headers["ETag"]
    // Cache-Control takes precedence over Expires: max-age=60 with stale-while-revalidate=30 gives
    // softTtl now+60000 and ttl now+90000, while must-revalidate makes ttl equal to softTtl.
    if (hasCacheControl) {
        softExpire = now + maxAge * 1000
        finalExpire = if (mustRevalidate) softExpire else softExpire + staleWhileRevalidate * 1000
    } else if (serverDate > 0 && serverExpires >= serverDate) {
        softExpire = now + (serverExpires - serverDate)
        finalExpire = softExpire
    }
    val entry = CacheEntry()
    entry.data = data
    entry.etag = serverEtag
    entry.softTtl = softExpire
    entry.ttl = finalExpire
    entry.serverDate = serverDate
    entry.lastModified = lastModified
    entry.responseHeaders = headers
    entry.allResponseHeaders = allHeaders
    return entry

}

/**
 * Skips the first ;-separated part, the media type, and returns the value of the first parameter
 * named exactly charset, e.g. "text/html; charset=UTF-8" gives "UTF-8"; otherwise it returns
 * defaultCharset.
 */
fun getCharsetFromHeaders(
    defaultCharset: String,
    headers: Map<String, String>?
): String {
    if (headers != null) {
        val contentType = headers["Content-Type"]
        if (contentType != null) {
            val params = contentType.split(";").toTypedArray()
            for (i in 1 until params.size) {
                // A parameter counts only if it splits into exactly two parts, so "charset=" (its
                // empty value dropped) and values containing another = are skipped.
                val pair = params[i].trim { it <= ' ' }.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (pair.size == 2) {
                    var paramName: String = pair[0]
                    if (paramName == "charset") {
                        paramName = pair[1]
                        return paramName
                    }
                }
            }
        }
    }
    return defaultCharset
}

fun parseDateHeader(dateStr: String?): Long {
    return try {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads;
        // the pattern reads RFC 1123 dates with English names in GMT.
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        // Only a ParseException falls back to 0; a null dateStr throws from the non-null assertion
        // instead.
        val parsed = format.parse(dateStr!!)
        parsed!!.time
    } catch (e: ParseException) {
        // The values "0" and "-1" are logged at debug level, and any other unparsable date is
        // logged as an error with its exception.
        if (dateStr == "0" || dateStr == "-1") {
            VolleyLog.d("Unable to parse dateStr: %s, falling back to 0", dateStr)
        } else {
            Log.e("Volley", String.format(Locale.US, "Unable to parse dateStr: %s, falling back to 0", dateStr), e)
        }
        0L
    }
}

/** The helpers above as its callers call them: statically, on the value as the first argument. */
object MiscUtils {
    @JvmStatic
    fun asValidOrNull(element: AddressSelectionResult): AddressListEvent? = element.asValidOrNull()

    @JvmStatic
    fun asFailureOrNull(element: AddressSelectionResult): HeaderBinding2? = element.asFailureOrNull()

    @JvmStatic
    fun asSuccessOrNull(element: AddressSelectionResult): Success? = element.asSuccessOrNull()

    @JvmStatic
    fun bindArgs(statement: SqlStatement?, args: Array<out Any?>?) {
        // A null statement makes this a no-op.
        statement?.bindArgs(args)
    }

    @JvmStatic
    fun buildCacheEntry(response: NetworkResponse): CacheEntry? = response.buildCacheEntry()

    /**
     * The map is cast without a check; a null Content-Type value is treated as if the header were
     * absent.
     */
    @JvmStatic
    fun parseCharset(defaultCharset: String, headers: Map<String?, String?>?): String =
        @Suppress("UNCHECKED_CAST") getCharsetFromHeaders(defaultCharset, headers as Map<String, String>?)
}
