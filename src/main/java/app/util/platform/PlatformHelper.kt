/*
 * Implements many unrelated platform interfaces in one class with no fields. Most members return
 * fixed values: string literals from the token and seed accessors, constant booleans and floats,
 * and a completed Task. The rest do small conversions. Media sources are unpacked from an
 * AssetFileDescriptor, and events are forwarded with their payload. Strings are encrypted or
 * decrypted with AesGcmKs under one alias, and blank input is rejected. The companion builds an
 * address fragment and filters and rewrites paths.
 */
package app.util.platform

import checkout.address2.AddAddressFragment
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import app.support2.CompositeDependency
import app.support2.CompositeHelper
import app.ui.state.ServiceLocator
import app.viewmodel3.CreationExtrasKey
import app.util.bundleOf
import callbacks.PlatformListener
import cipher.AesGcmKs
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType
import contextkeys.ContextKey
import crypto.CipherSpec
import reportdata.EventData
import event.EventDataImpl
import java.io.IOException
import keys.platform.KeyProvider
import loader.TextLoader
import lr.Logger2
import media.FixedTimeSource
import media.MediaInfo
import media.TimeSource
import mediasource.MediaSourceSetter
import path.PathEntry
import paths.PathFactory
import registry.SupportRegistry
import tracking.AttributionApi
import app.validation3.ValidationError
import app.validation3.ValidationResult
import app.validation3.ValidationRules
import validation.ValidationSuccess

class PlatformHelper() : KeyProvider, HACapability, MediaSourceSetter, PlatformListener, CreationExtrasKey, AttributionApi,
    ContextKey, TextLoader, ValidationRules, SuccessContinuation<Void, Boolean> {

    override fun supports(samplerRate: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    companion object {
        /**
         * The key strings are the names the arguments are stored under, so anything reading them
         * must use the same names. addressUiModel may be null, EXPANDED_SCREEN_KEY is always true,
         * and every call builds a new fragment.
         */
        fun newAddAddressFragment(addressUiModel: AddressUiModel?, addAddressHeaderType: AddAddressHeaderType): AddAddressFragment {
            val addAddressFragment = AddAddressFragment()
            val bundle = bundleOf(
                "ADDRESS_KEY" to addressUiModel,
                "EXPANDED_SCREEN_KEY" to true,
                "ADDRESS_HEADER_TYPE" to addAddressHeaderType
            )
            addAddressFragment.arguments = bundle
            return addAddressFragment
        }

        /**
         * Strips base's root text from the front of the input's root text, then turns backslashes
         * into slashes. Example: input res\img\a.png with base res\ gives img/a.png. If base is
         * not a prefix, the whole input text is kept with only its slashes converted. Base res
         * with input res\img leaves a leading separator and gives /img.
         */
        fun relativize(inputPath: PathEntry, base: PathEntry): PathEntry {
            val inputString = inputPath.rootPath.text()
            val resourceString = base.rootPath.text()
            val trim = PathFactory.root.create(inputString.removePrefix(resourceString).replace('\\', '/'))
            return trim
        }

        /**
         * The suffix match ignores case, so A.CLASS gives false, while a.class.bak and classes
         * give true.
         */
        fun isNotClassFile(entry: PathEntry): Boolean {
            val endsWithIgnoreCase = entry.fileName().endsWith(".class", ignoreCase = true)
            return !endsWithIgnoreCase
        }
    }

    /**
     * Returns the same literal on every call, as each tokenX and seedX string accessor here does;
     * they take no input and read no state.
     */
    override fun tokenG(): String {
        return "bz0seu"
    }

    override fun tokenR(): String {
        return "w9ugat"
    }

    override fun seedZ(): String {
        return "7148d9"
    }

    override fun seedY(): String {
        return "lhi2as"
    }

    override fun seedJ(): String {
        return "tm2lqk"
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        source as AssetFileDescriptor
        extractor.setDataSource(source.fileDescriptor, source.startOffset, source.length)
    }

    override fun tokenH(): String {
        return "ul2xon"
    }

    override fun durationOf(info: MediaInfo): Long {
        return -1L
    }

    override fun createCompositeHelper(serviceLocator: ServiceLocator): Any {
        val cached = CompositeHelper.cachedInstance
        val dependency = serviceLocator.get(CompositeDependency::class.java)
        val registry = serviceLocator.get(SupportRegistry::class.java)
        return CompositeHelper(0)
    }

    override fun tokenT(): String {
        return "vjksyq"
    }

    override fun tokenI(): String {
        return "hqwys9"
    }

    override fun seedD(): String {
        return "ydxqae"
    }

    /**
     * data must be an EventDataImpl, or the cast throws ClassCastException. The event name and
     * that payload are passed to b_2.c().d along with a first argument of 1.
     */
    override fun onEvent(context: Context, event: String, data: EventData) {
        com.huawei.location.lite.common.report.b_2.c().d(1, event, (data as EventDataImpl).payload)
    }

    override fun seedI(): String {
        return "w65j7b"
    }

    override fun setTimeout(value: Long) {

    }

    override fun tokenK(): String {
        return "x9wagj"
    }

    override fun tokenM() : String{
        return "m4t3mt"
    }

    override fun timeSource(): TimeSource {
        return FixedTimeSource(Long.MIN_VALUE + 1L)
    }

    override fun cipherSpec(): CipherSpec {
        throw IllegalStateException("not implemented")
    }

    override fun seedH(): String {
        return "231i3x"
    }

    override fun tokenL(): String {
        return "vmp46j"
    }

    override fun tokenS(): String {
        return "w2lfo9"
    }

    override fun seedR(): String {
        return "40uk6i"
    }

    override fun seedS(): String {
        return "9yvlpe"
    }

    override fun tokenB(): String {
        return "zc5cf8"
    }

    override fun seedM(): String {
        return "c9go2d"
    }

    /**
     * Returns the AesGcmKs ciphertext of content under the fixed alias LOCATION_LITE_SDK. Null or
     * empty content is logged at debug level and returns an empty string. Any exception from
     * AesGcmKs is logged as an error and also returns an empty string, so an empty result can mean
     * either no input or a failed encryption.
     */
    fun encryptString(content: String?, extra: String?): String {
        if (TextUtils.isEmpty("LOCATION_LITE_SDK") || TextUtils.isEmpty(content)) {
            Logger2.debug(
                "AesSecurityCipher",
                "encrypt alias or content is null"
            )
            return ""
        }
        return try {
            AesGcmKs.encrypt("LOCATION_LITE_SDK", content)
        } catch (e: Exception) {
            Logger2.error("AesSecurityCipher", "AesGcmKS encrypt failed")
            return ""
        }
    }

    override fun tokenN(): String {
        return "yqp0e0"
    }

    override fun tokenE(): String {
        return "dl1x8u"
    }

    override fun seedO(): Float {
        return 1.0f
    }

    override fun seedW(): String {
        return "v77lwn"
    }


    override fun seedV(): String {
        return "droghg"
    }

    override fun tokenP(): String {
        return "3dr1yn"
    }

    override fun tokenF(): String {
        return "oslyd3"
    }

    override fun tokenO(): String {
        return "c8e54n"
    }

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * As a SuccessContinuation this runs after the preceding Task succeeds. It ignores that Void
     * result and continues the chain with an already completed Task holding true.
     */
    override fun then(unused: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun supportsFloat(f: Float): Boolean {
        return false
    }

    /**
     * Same unpacking as setExtractorSource: a non-AssetFileDescriptor info throws
     * ClassCastException.
     */
    override fun setRetrieverSource(retriever: MediaMetadataRetriever, info: Any) {
        info as AssetFileDescriptor
        retriever.setDataSource(info.fileDescriptor, info.startOffset, info.length)
    }

    override fun seedX(): String {
        return "8cx3j4"
    }

    override fun seedL(): Float {
        return 0.0f
    }

    /**
     * Decrypts with the same LOCATION_LITE_SDK alias that encryptString uses, which it needs in
     * order to read what encryptString wrote. Null or empty input, or any decryption error,
     * returns an empty string.
     */
    fun decryptString(content: String?, extra: String?): String {
        if (TextUtils.isEmpty("LOCATION_LITE_SDK") || TextUtils.isEmpty(content)) {
            Logger2.debug(
                "AesSecurityCipher",
                "decrypt alias or content is null"
            )
            return ""
        }
        return try {
            AesGcmKs.decrypt("LOCATION_LITE_SDK", content)
        } catch (e: Exception) {
            Logger2.error("AesSecurityCipher", "AesGcmKS decrypt failed")
            return ""
        }
    }

    /**
     * isBlank treats empty and whitespace-only text alike, so an empty string or a run of spaces
     * and tabs gives ValidationError with an empty message. Anything else, such as " a ", succeeds
     * and carries the input untrimmed.
     */
    override fun validate(input: String): ValidationResult {
        if (input.isBlank()) {
            return ValidationError("")
        } else {
            return ValidationSuccess(input)
        }
    }

    override fun tokenD(): String {
        return "l3ex21"
    }

    constructor(variant: Int) : this()
}
