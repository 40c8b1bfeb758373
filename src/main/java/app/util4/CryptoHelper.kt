/*
 * Gathers unrelated helpers behind one class that implements several provider and sink interfaces.
 * The companion holds stateless utilities: RSA encryption and decryption with keys embedded as
 * Base64 literals, hex and Base64 decoding into ByteString, single-line log formatting, a
 * locale-code check and mappings between product size and height models. Instance methods hand out
 * process-wide singletons for the video cache and ByteMask, forward camcorder profile queries to
 * the platform, and wrap named Firebase component factories in trace sections. The token and code
 * methods return fixed literals, and the OutputSink methods reject every call.
 */
package app.util4

import android.content.Context
import android.media.CamcorderProfile
import android.util.Base64
import android.util.Log
import app.callbacks2.CamcorderProfileSource
import app.network2.ApiClient
import bytemask.ByteMask
import androidx.media3.datasource.cache.NoOpCacheEvictor as CacheEvictionPolicy
import androidx.media3.datasource.cache.SimpleCache as VideoCache
import android.os.Trace
import com.google.firebase.components.ComponentRegistrar
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.google.firebase.components.Component as ComponentSpec
import com.google.firebase.components.ComponentRegistrarProcessor as RegistrarProcessor
import config.CodeProvider
import config.KeyProvider
import config.TokenProvider
import database.CacheDatabaseProvider
import extractor.OutputSink
import extractor.SeekIndex
import extractor.TrackSink
import hexcodec.HexDigits
import io.buffer.Base64Tables
import io.buffer.ByteString
import io.buffer.SourceUtils
import locale.SupportedLocale
import logging.LogRecord
import mapping.Mapper
import results.ResultHolder
import java.io.File
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.text.Normalizer
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Has no fields of its own. The only shared state it touches is ApiClient.cachedService and
 * ByteMask.instance, and its own monitor is the lock used in getVideoCache and getByteMask.
 */
class CryptoHelper : Mapper, TokenProvider, KeyProvider, CodeProvider, OutputSink, CamcorderProfileSource,
    RegistrarProcessor {

    companion object {
        @JvmStatic
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            InvalidKeySpecException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
        )
        /**
         * Decrypts a Base64 ciphertext with the embedded PKCS#8 RSA private key and returns the
         * plaintext read as UTF-8. The key is parsed again on every call. Key, padding and
         * block-size failures are thrown as the declared checked exceptions rather than returned
         * as a value.
         */
        fun decryptRsa(str: String): String {
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // Flag 0 is Base64.DEFAULT, so the key text must be standard Base64, and malformed
            // text throws IllegalArgumentException.
            val encoded: ByteArray = Base64.decode(
                "BASE64_PKCS8_PRIVATE_KEY_PLACEHOLDER"
                    .toByteArray(), 0
            )
            val generatePrivate: PrivateKey = KeyFactory.getInstance("RSA").generatePrivate(
                PKCS8EncodedKeySpec(encoded)
            )
            cipher.init(Cipher.DECRYPT_MODE, generatePrivate)
            // str must be the Base64 form of the whole ciphertext. PKCS#1 decryption expects
            // exactly one modulus-sized block, and doFinal throws otherwise.
            val decode: ByteArray = Base64.decode(str, 0)
            return String(cipher.doFinal(decode), Charsets.UTF_8)
        }

        /** Encrypts [text] with the bundled RSA public key and returns the result as upper-case hex. */
        @JvmStatic
        fun encryptRsa(text: String): String {
            // PKCS#1 v1.5 padding adds random bytes, so encrypting the same text twice gives
            // different output. Input is limited to the modulus length minus 11 bytes, and longer
            // text makes doFinal throw IllegalBlockSizeException.
            val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            val encoded: ByteArray = Base64.decode(
                "MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBsQD2GcU6N7qwWcWD2prE4pIP/J1X4AiF6C96CGPerEPOBjdORaFBfayQfGysCvHd8dcVIZL+16HZJVyXvCfkIOB0K5XtPFPGKZX0LLbu23sfvdPk9KSqk1ZQ2oHnY8pwdGkAMvamr3KALMUDlMKvpclFCpkOb5aaOFcci8njgRJdK+7DSK+RnXN0/xDcPgtDZ1Zs6SmtbqMjpHWmd+tBwgtC1E6C6KU91SM02Sc5T8rfCQIBAw=="
                    .toByteArray(), 0
            )
            // The literal is a DER X.509 SubjectPublicKeyInfo, decoded fresh on every call.
            val generatePublic: PublicKey = KeyFactory.getInstance("RSA").generatePublic(
                X509EncodedKeySpec(
                    encoded
                )
            )
            cipher.init(Cipher.ENCRYPT_MODE, generatePublic)
            // Kotlin's toByteArray encodes as UTF-8.
            val doFinal: ByteArray = cipher.doFinal(text.toByteArray())
            // Each byte becomes two hex digits even when negative, because %x formats a Byte as
            // unsigned. For example, byte -1 gives "ff", which becomes "FF" after uppercase. The
            // result is always twice as long as the ciphertext.
            return doFinal.joinToString("") { "%02x".format(it) }.uppercase()
        }

        /**
         * Builds one line from a LogRecord header and body and writes it to logcat at the given
         * priority. The record's tag gets a "LITE_SDK-" prefix, while Log.println receives the
         * plain tag.
         */
        @JvmStatic
        fun logLiteSdk(priority: Int, tag: String?, message: String?) {
            val record = LogRecord(priority, "LITE_SDK-" + tag)
            val exception: Throwable? = null
            // Log.getStackTraceString returns an empty string for null, so the body is the message
            // followed by a newline.
            val body = record.message.append(message).append('\n').append(Log.getStackTraceString(exception))
            val header = StringBuilder()
            record.appendHeader(header)
            val text = header.toString() + (" " + body.toString())
            // NFKC folds compatibility characters. Every CR and LF is then removed, so the whole
            // entry, including any newline inside message, stays on one logcat line.
            Log.println(
                priority,
                tag,
                Normalizer.normalize(text, Normalizer.Form.NFKC).replace("\n", "").replace("\r", "")
            )
        }

        /**
         * Wraps the UTF-8 bytes of str and also stores str in the utf8 field, so the ByteString
         * carries both forms.
         */
        @JvmStatic
        fun encodeUtf8(str: String): ByteString {
            val byteString = ByteString(str.toByteArray())
            byteString.utf8 = str
            return byteString
        }

        /**
         * Reads two hex digits per output byte, high nibble first: "1f" gives (1 shl 4) + 15 = 31.
         * An odd-length string fails the require with IllegalArgumentException, and an empty
         * string gives an empty ByteString.
         */
        @JvmStatic
        fun decodeHex(str: String): ByteString {
            require(str.length % 2 == 0) { "Unexpected hex string: $str" }
            val length = str.length / 2
            val bArr = ByteArray(length)
            for (index in 0 until length) {
                val pos = index * 2
                bArr[index] =
                    ((HexDigits.decodeHexDigit(str[pos]) shl 4) + HexDigits.decodeHexDigit(str[pos + 1])).toByte()
            }
            return ByteString(bArr)
        }

        /** Decodes standard or URL-safe Base64, ignoring whitespace; returns null on malformed input. */
        @JvmStatic
        fun decodeBase64(str: String): ByteString? {
            val base64Bytes = Base64Tables.BASE64_BYTES
            var limit = str.length
            // Trailing padding and whitespace are dropped first, so they neither count toward the
            // size estimate nor get decoded. An '=' anywhere before that tail reaches the else
            // branch and returns null.
            while (limit > 0) {
                val charAt = str[limit - 1]
                if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                    break
                }
                limit--
            }
            // Four characters carry three bytes, so limit * 6 / 8 is an upper bound: "TWE" gives 3
            // * 6 / 8 = 2. Whitespace inside the text inflates this estimate, and the array is
            // trimmed at the end.
            val outSize = (limit * 6L / 8L).toInt()
            var bArr2 = ByteArray(outSize)
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val charAt2 = str[pos]
                // Maps the alphabet to 0..63: 'A'..'Z' to 0..25, 'a'..'z' via code - 71 to 26..51,
                // and '0'..'9' via code + 4 to 52..61. '+' and '-' both give 62, and '/' and '_'
                // both give 63, which lets one loop accept both standard and URL-safe input.
                val bits: Int = if (charAt2 >= 'A' && charAt2 < '[') {
                    charAt2.code - 65
                } else if (charAt2 >= 'a' && charAt2 < '{') {
                    charAt2.code - 71
                } else if (charAt2 >= '0' && charAt2 < ':') {
                    charAt2.code + 4
                } else if (charAt2 == '+' || charAt2 == '-') {
                    62
                } else if (charAt2 == '/' || charAt2 == '_') {
                    63
                } else if (charAt2 == '\n' || charAt2 == '\r' || charAt2 == ' ' || charAt2 == '\t') {
                    // Inner whitespace is skipped without advancing inCount, so it does not shift
                    // the four-character grouping.
                    continue
                } else {
                    return null
                }
                // word gains six bits per character. After every fourth character its low 24 bits
                // hold three whole bytes, written most significant first. Older bits left higher
                // in word are cut off by toByte.
                word = (word shl 6) or bits
                inCount++
                if (inCount % 4 == 0) {
                    bArr2[outCount] = (word shr 16).toByte()
                    bArr2[outCount + 1] = (word shr 8).toByte()
                    bArr2[outCount + 2] = word.toByte()
                    outCount += 3
                }
            }
            // A single leftover character carries only six bits, which is less than a byte, so the
            // input is rejected.
            val remainder = inCount % 4
            if (remainder == 1) {
                return null
            }
            // With two leftover characters, word holds 12 bits. Shifting left 12 and then right 16
            // yields the top 8 of them as one byte.
            if (remainder == 2) {
                bArr2[outCount] = ((word shl 12) shr 16).toByte()
                outCount++
            } else if (remainder == 3) {
                val shifted = word shl 6
                bArr2[outCount] = (shifted shr 16).toByte()
                bArr2[outCount + 1] = (shifted shr 8).toByte()
                outCount += 2
            }
            // Trims the array when inner whitespace made the size estimate too large.
            if (outCount != outSize) {
                bArr2 = bArr2.copyOf(outCount)
            }
            return ByteString(bArr2)
        }

        /**
         * Copies the whole array, so later writes to bArr do not change the returned ByteString.
         */
        @JvmStatic
        fun fromBytes(bArr: ByteArray): ByteString {
            SourceUtils.checkOffsetAndCount(bArr.size.toLong(), 0L, bArr.size.toLong())
            return ByteString(bArr.copyOfRange(0, bArr.size))
        }

        /**
         * Returns true if any string in list equals the code of some SupportedLocale entry, and
         * false for an empty list. Cost is the list size times the entry count.
         */
        @JvmStatic
        fun containsAnyOf(list: List<String>): Boolean {
            return list.any { str2 -> SupportedLocale.entries.any { it.code == str2 } }
        }

        /**
         * Copies each field positionally into the component model. Every height is converted in
         * order into a new ArrayList, and isSelected is passed by name.
         */
        @JvmStatic
        fun toSizeComponentUiModel(sizeUiModel: SizeUiModel): SizeComponentUiModel {
            val heights = sizeUiModel.heightList.map { next ->
                HeightComponentUiModel(
                    next.displayOrder, next.isExist, next.productId, next.sizeId,
                    next.stock, next.totalStock, next.productVariantId, next.value, next.subHeightValue,
                    next.heightValue, next.pomValue, next.isNotifyStockAvailableEnabled, next.hasSizeBasedCampaign,
                    next.isStockActive, next.amountInfoUiModel
                )
            }
            return SizeComponentUiModel(
                sizeUiModel.displayOrder, ArrayList(heights), sizeUiModel.isExist,
                sizeUiModel.productId, sizeUiModel.sizeId, sizeUiModel.stock, sizeUiModel.totalStock,
                sizeUiModel.urunId, sizeUiModel.value, sizeUiModel.subHeightValue, sizeUiModel.heightValue,
                sizeUiModel.pomValue, sizeUiModel.isStockActive, sizeUiModel.categoryName,
                sizeUiModel.isNotifyStockAvailableEnabled, sizeUiModel.hasSizeBasedCampaign,
                sizeUiModel.sizeBasedCampaignOutOfStockMessage, sizeUiModel.amountInfoUiModel,
                isSelected = sizeUiModel.isSelected
            )
        }

        /**
         * Copies field by field back into the domain model. The last constructor argument is
         * always false, whatever the input holds.
         */
        @JvmStatic
        fun toHeightUiModel(heightComponentUiModel: HeightComponentUiModel): HeightUiModel {
            return HeightUiModel(
                heightComponentUiModel.displayOrder, heightComponentUiModel.isExist,
                heightComponentUiModel.productId, heightComponentUiModel.sizeId, heightComponentUiModel.stock,
                heightComponentUiModel.totalStock, heightComponentUiModel.urunId, heightComponentUiModel.value,
                heightComponentUiModel.subHeightValue, heightComponentUiModel.heightValue,
                heightComponentUiModel.pomValue, heightComponentUiModel.amountInfoUiModel,
                heightComponentUiModel.isNotifyStockAvailableEnabled, heightComponentUiModel.hasSizeBasedCampaign,
                false
            )
        }
    }

    /**
     * Expects a List whose first element is a ResultHolder and returns that holder's value. Null
     * or empty input gives null, and elements after the first are ignored. A non-list input or
     * another element type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        val list = input as List<*>?
        if (list != null && list.size > 0) {
            return (list[0] as ResultHolder).value()
        }
        return null
    }

    /**
     * Returns one SimpleCache for the process, kept in ApiClient.cachedService, using
     * double-checked locking. A lock-free read comes first, then a second read under this
     * instance's monitor, so two threads entering together do not both build one. Media3 allows
     * only one SimpleCache per directory at a time, so the instance is shared.
     */
    fun getVideoCache(context: Context): VideoCache {
        val cached = ApiClient.cachedService
        if (cached != null) {
            return cached
        }
        synchronized(this) {
            val current = ApiClient.cachedService
            if (current != null) {
                return current
            }
            // Files live under the app cache directory. NoOpCacheEvictor never evicts, so the
            // cache keeps growing until the files are removed.
            val file = File(context.cacheDir, "stryly_videos")
            // The database provider gets the application context, so it does not keep a reference
            // to an Activity passed in as context.
            val databaseProvider =
                CacheDatabaseProvider(context.applicationContext, "exoplayer_internal.db", null, 1)
            val created = VideoCache(file, CacheEvictionPolicy(), databaseProvider)
            ApiClient.cachedService = created
            return created
        }
    }

    /**
     * Never creates a ByteMask. It returns ByteMask.instance, or throws IllegalStateException
     * after a second read under the lock finds nothing, so whatever sets the instance must run
     * first.
     */
    fun getByteMask(): ByteMask {
        val current = ByteMask.instance
        if (current == null) {
            synchronized(this) {
                return ByteMask.instance ?: throw IllegalStateException("ByteMask is not initialized.")
            }
        }
        return current
    }

    /**
     * Both camcorder methods forward directly to the platform's static CamcorderProfile API, and
     * this one lets callers check a camera and quality pair before asking for its profile.
     */
    override fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<ComponentSpec<*>> {
        val arrayList = ArrayList<ComponentSpec<*>>()
        // Named components get their factory wrapped in a trace section carrying that name.
        // Unnamed ones pass through unchanged, and the order is kept.
        for (component in componentRegistrar.components) {
            var next = component as ComponentSpec<Any?>
            val str = next.name
            if (str != null) {
                // The original factory is captured before withFactory replaces it, so the wrapper
                // delegates to the original rather than to itself.
                val factory = next.factory
                next = next.withFactory { container ->
                    try {
                        // finally ends the section even when the factory throws, keeping begin and
                        // end calls balanced on the thread.
                        Trace.beginSection(str)
                        factory.create(container)
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            arrayList.add(next)
        }
        return arrayList
    }

    /**
     * All three OutputSink methods throw UnsupportedOperationException on every call, so this
     * class cannot receive extracted tracks.
     */
    override fun finishTracks() {
        throw UnsupportedOperationException()
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun setSeekIndex(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    /**
     * Each of these methods returns a fixed six-character literal, the same on every call, with no
     * lookup or state.
     */
    override fun romeoToken(): String = "ixkfai"
    override fun golfToken(): String = "ibx53f"
    override fun deltaCode(): String = "s2tyh9"
    override fun papaToken(): String = "69rem2"
    override fun hotelToken(): String = "sycs1j"
    override fun juliettCode(): String = "qo85xj"
    override fun hotelCode(): String = "k1wnu0"
    override fun limaToken(): String = "tk61vf"
    override fun kiloToken(): String = "ujl72s"
    override fun oscarToken(): String = "plmuk5"
    override fun foxtrotToken(): String = "crbr1z"
    override fun tangoToken(): String = "v9mj3i"
    override fun mikeToken(): String = "2yhfkb"
    override fun victorCode(): String = "v22l4f"
    override fun sierraCode(): String = "tdu0zn"
    override fun yankeeCode(): String = "n86pwi"
    override fun zuluCode(): String = "f09bpe"
    override fun mikeCode(): String = "cqv9o3"
    override fun indiaToken(): String = "mhdr3a"
    override fun xrayCode(): String = "7zw90p"
    override fun indiaCode(): String = "xzs7ua"
    override fun novemberToken(): String = "3x550c"
    override fun romeoCode(): String = "8msmkq"
    override fun whiskeyCode(): String = "o8iozr"
    override fun bravoToken(): String = "nbsj59"
    override fun sierraToken(): String = "aytk6n"
    override fun deltaToken(): String = "8u8lrk"
    override fun echoToken(): String = "4fb8kd"
}
