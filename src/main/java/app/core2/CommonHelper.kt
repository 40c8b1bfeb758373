/*
 * Gathers many small interface implementations behind one class. They cover fixed capture-state
 * values, pass-through filters, key pair generator and SHA-256 digest factories, MediaCodec
 * creation and startup, Facebook Graph "me" handling, remote settings parsing, stack trace
 * trimming and hex encoding. The only instance state is factoryType, and only createComponent
 * reads it, to choose which component to build. Decoder setup runs in a fixed order: the
 * companion's createCodec creates the codec by name, then createDecoder configures and starts it,
 * and only then wraps it in an adapter. The companion also maps checkout question payloads into UI
 * models, filling every missing value with a default.
 */
package app.core2

import android.content.Context
import android.hardware.camera2.CaptureResult
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.Surface
import com.otaliastudios.cameraview.size.Size
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.checkout4.CheckoutEvent
import app.checkout4.QuestionPayload
import adapter.SynchronousCodecAdapter as DirectCodecAdapter
import app.util11.copyList
import app.callbacks2.HeightDto
import mediacodec.AdapterConfiguration
import app.components.ComponentScheduler
import app.components.ComponentStore
import app.components.ContextComponent
import app.crypto.ProviderInstanceFactory
import app.digest.DigestSupplier
import app.encoding.HexEncoder
import extensions.isTrue
import app.features.FeatureFlags
import app.gradient.GradientTransition
import app.hashing.CardPointInfo
import app.header.HeaderType
import hexcodec.HexDigits
import app.layout.DefaultLayoutSpec
import app.layout.LayoutEvent
import app.layout.LayoutFactory
import app.layout.LayoutSpec
import app.media2.CaptureLevel
import app.media2.CaptureStatus
import app.media2.CaptureTags
import app.media2.ConnectionType
import app.media2.FrameInfo
import app.media2.ServiceCallContinuation
import app.numbers.toLongValue
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController as CodecController
import app.quicklook.QuickLookFragment
import app.snapshot2.AddressListEvent
import app.stack.StackTraceTrimmer
import app.support.CheckoutArgs
import mediacodec.CodecAdapter
import mediacodec.CodecInfo
import androidx.compose.ui.text.AnnotatedString as RichTextSequence
import app.time.TimeProvider
import app.ui.ImageFilter
import app.ui.state.AmountInfoDto
import app.ui.state.SettingsData
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.internal.Utility
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.QuestionsUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.StyleQuestionsByShopperProfileUiModel
import com.lcw.feature.product.domain.model.product.QuickLookUiModel
import io.ComponentAggregate
import component.ComponentSource
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider

/**
 * One instance serves every listed interface at once. Most members return constants or do nothing,
 * so callers get neutral defaults unless a method below does real work.
 */
class CommonHelper(val factoryType: Int) :
    ImageFilter,
    HexEncoder,
    AddressListEvent,
    AmountInfoDto,
    DigestSupplier,
    ServiceCallContinuation,
    LayoutFactory,
    StackTraceTrimmer,
    CheckoutArgs,
    ProviderInstanceFactory,
    Utility.GraphMeRequestWithCacheCallback {

    /**
     * These seven properties describe a capture that carries no data: UNKNOWN enums, EMPTY tags,
     * timestamp -1 and no CaptureResult, with priority fixed at 1.
     */
    override val status: CaptureStatus
        get() = CaptureStatus.UNKNOWN
    override val priority: Int
        get() = 1
    override val connectionType: ConnectionType
        get() = ConnectionType.UNKNOWN
    override val level: CaptureLevel
        get() = CaptureLevel.UNKNOWN
    override val emptyState: CaptureTags
        get() = CaptureTags.EMPTY
    override val timestamp: Long
        get() = -1L
    override val captureResult: CaptureResult?
        get() = null

    /**
     * No frame is ever skipped.
     */
    override fun shouldSkip(frame: FrameInfo) = false

    /** The default size filter keeps every size. */
    override fun accept(size: Size) = true

    /**
     * True only when the text is a Compose AnnotatedString, imported here as RichTextSequence;
     * plain strings and null give false.
     */
    fun isRichText(charSequence: CharSequence?) = charSequence is RichTextSequence

    /**
     * Layout events and clear requests are accepted and ignored.
     */
    override fun onEvent(event: LayoutEvent) = Unit

    override fun onClear() = Unit


    /**
     * Only logs the error; no profile is set or cleared on failure.
     */
    override fun onFailure(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    /**
     * A null provider lets the security framework pick a provider that supports the algorithm;
     * otherwise only the given provider is asked. Either path throws NoSuchAlgorithmException for
     * an unsupported algorithm name.
     */
    override fun createInstance(algorithm: String?, provider: Provider?): Any {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    /**
     * SHA-256 is required on every Java platform, so the checked exception is rethrown unchecked
     * rather than declared.
     */
    override fun createDigest(): Any {
        return try {
            CardPointInfo(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * factoryType 8 builds a ContextComponent from the container's Context. Any other value builds
     * a ComponentAggregate from three lookups, so the container must hold all three types.
     */
    override fun createComponent(container: HeightDto): Any {
        return when (factoryType) {
            8 -> ContextComponent(container.get(Context::class.java))
            else -> ComponentAggregate(
                container.get(ComponentSource::class.java),
                container.get(ComponentScheduler::class.java),
                container.get(ComponentStore::class.java)
            )
        }
    }

    override fun createDecoder(configuration: AdapterConfiguration): CodecAdapter {
        // codec stays null until createCodec returns, so the catch blocks release only a codec
        // that was actually created, then rethrow the same exception.
        var codec: MediaCodec? = null
        return try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            // Flag 8 is passed only when there is no output surface, the codec reports
            // detachedSurfaceSupported and the device runs API 35 or later. Every other case
            // configures with 0; for example, a surface-less decode on API 34 gets 0.
            val surface = configuration.surface as Surface?
            codec.configure(
                configuration.format as MediaFormat?,
                surface,
                configuration.crypto as MediaCrypto?,
                if ((surface == null) && ((configuration.codecInfo as CodecInfo).detachedSurfaceSupported) && Build.VERSION.SDK_INT >= 35) 8 else 0
            );
            Trace.endSection();
            // start must follow configure. The adapter receives a codec that is already running,
            // together with the controller taken from the configuration.
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            DirectCodecAdapter(codec, configuration.controller as CodecController)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * A null json logs a warning and leaves the current profile untouched. Otherwise a Profile is
     * built from the id, the name fields and two URIs, and it becomes the current one.
     */
    override fun onSuccess(json: JSONObject?) {
        val id = json?.optString("id")
        if (json == null || id == null) {
            Log.w(
                "Profile",
                "No user ID returned on Me request"
            )
        } else {
            val link = json.optString("link")
            // Passing null as the fallback makes a missing profile_picture yield null, which
            // leaves the picture URI null instead of parsing a string.
            val picture = json.optString("profile_picture", null)
            val profile = Profile(
                id, json.optString(
                    "first_name"
                ), json.optString("middle_name"),
                json.optString(
                    "last_name"
                ), json.optString("name"),
                if (link != null) Uri.parse(link) else null,
                if (picture != null) Uri.parse(picture) else null
            )
            Profile.setCurrentProfile(profile)
        }
    }

    /**
     * Every numeric field has a default, but features is read with getJSONObject, so a response
     * without it throws JSONException.
     */
    @Throws(JSONException::class)
    override fun parseRemoteSettings(timeProvider: TimeProvider, json: JSONObject): SettingsData {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // With a session object, its max_custom_exception_events is used. Without one, the empty
        // object yields the default, so maxEvents is 8.
        val sessionData = if (json.has("session")) {
            val maxEvents =
                json.getJSONObject(
                    "session"
                ).optInt("max_custom_exception_events", 8)
            GradientTransition(maxEvents, 3)
        } else {
            val maxEvents =
                JSONObject().optInt("max_custom_exception_events", 8)
            GradientTransition(maxEvents, 3)
        }
        val features = json.getJSONObject("features")
        val featureFlags =
            FeatureFlags(
                features.optBoolean(
                    "collect_reports",
                    true
                ), features.optBoolean(
                    "collect_anrs",
                    false
                ), features.optBoolean("collect_build_ids", false)
            )
        // A stored expires_at wins. Otherwise cache_duration is read as seconds from now, so the
        // default 3600 gives the current time plus 3,600,000 ms.
        var expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else cacheDuration * 1000L + System.currentTimeMillis()
        return SettingsData(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStep)
    }


    // Collapses repeated frame sequences, keeping only a limited number of repetitions.
    override fun compressStackTrace(stackTraceElements: Array<StackTraceElement>): Array<StackTraceElement> {
        // lastSeen maps each frame to the index where it was last seen. A second sighting proposes
        // the gap between the two indexes as a cycle length.
        val lastSeen = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(stackTraceElements.size)
        var size = 0
        var index = 0
        var repeated = false
        var repeats = 1
        // Example: for A B A B A B C, A and B are copied singly. At index 2 the cycle [A, B]
        // matches and is copied (repeats 2), and at index 4 it matches again (repeats 3). Then C
        // is copied, size ends at 7, and the input array comes back unchanged.
        while (index < stackTraceElements.size) {
            val currentIndex = index
            val stackTraceElement = stackTraceElements[index]
            val previous = lastSeen[stackTraceElement]
            if (previous != null) {
                val previousIndex = previous as Int
                val cycleLength = index - previousIndex
                // The candidate cycle only counts if the frames from previousIndex up to index
                // repeat exactly right after index and fit inside the array.
                var isMatch = cycleLength + index <= stackTraceElements.size
                if (isMatch) {
                    var offset = 0
                    while (true) {
                        if (offset >= cycleLength) {
                            break
                        }
                        if (stackTraceElements[previousIndex + offset] != stackTraceElements[index + offset]) {
                            isMatch = false
                            break
                        }
                        offset++
                    }
                }
                if (isMatch) {
                    val length = index - previous.toInt()
                    // Each matched cycle is copied while repeats is below 10, so at most ten
                    // consecutive occurrences survive: the first copied frame by frame, then nine
                    // whole copies. Later matches are still consumed but not copied.
                    if (repeats < 10) {
                        System.arraycopy(stackTraceElements, index, trimmed, size, length)
                        size += length
                        repeats++
                    }
                    // Jumps past the matched cycle; with the index++ below, the loop resumes at
                    // index + length.
                    index += length - 1
                    repeated = true
                }
            }
            // A frame outside any matched cycle is kept and resets the repeat count to 1.
            if (!repeated) {
                trimmed[size] = stackTraceElements[index]
                size++
                repeats = 1
            }
            lastSeen[stackTraceElement] = currentIndex
            index++
            repeated = false
        }
        // The input array itself is returned when nothing was dropped; otherwise a new array holds
        // exactly size frames.
        return if (size < stackTraceElements.size) {
            Array(size) { position -> trimmed[position]!! }
        } else stackTraceElements
    }

    /**
     * Each byte becomes two characters, high nibble first, looked up in HexDigits.CHARS. A null
     * array gives null and an empty array gives an empty string.
     */
    override fun toHexString(bytes: ByteArray?): String? {
        if (bytes == null) {
            return null
        }
        val length = bytes.size
        val chars = CharArray(length shl 1)
        var index = 0
        var pos = 0
        while (index < length) {
            val value = bytes[index].toInt()
            val next = pos + 1
            val digits = HexDigits.CHARS
            // Masking before the shift keeps the index in 0..15 for negative bytes too. For
            // example, byte -85 gives (-85 and 240) = 160, which shifts to 10, and (-85 and 15) =
            // 11.
            chars[pos] = digits[(value and 240) ushr 4]
            pos = next + 1
            chars[next] = digits[value and 15]
            index++
        }
        return String(chars)
    }

    /**
     * Both dimensions are ignored; every call returns a new DefaultLayoutSpec.
     */
    override fun createLayout(first: Int, second: Int): LayoutSpec {
        return DefaultLayoutSpec()
    }

    /** The Facebook SDK's profile manager, created once over its broadcast manager and profile cache. */
    fun getProfileStore(): ProfileManager = ProfileManager.getInstance()

    companion object {

        /**
         * QuickLookFragment's factory in the shrinker's form that its callers use (the first argument
         * is the fragment's companion, this class's instance): bits 8 and 16 of [defaults] leave the
         * list name and id out; the header is the close header.
         */
        @JvmStatic
        fun newQuickLookFragmentWithDefaults(
            companion: CommonHelper?,
            quickLookUiModel: QuickLookUiModel?,
            headerTitle: String,
            customListName: String?,
            customListId: String?,
            defaults: Int
        ): QuickLookFragment = QuickLookFragment.newQuickLookFragment(
            quickLookUiModel,
            headerTitle,
            HeaderType.CLOSE,
            customListName.takeIf { defaults and 8 == 0 },
            customListId.takeIf { defaults and 16 == 0 }
        )

        /** The same, under the name the comments screen calls it by. */
        @JvmStatic
        fun newQuickLook(
            companion: CommonHelper?,
            quickLookUiModel: QuickLookUiModel?,
            headerTitle: String,
            customListName: String?,
            customListId: String?,
            defaults: Int
        ): QuickLookFragment =
            newQuickLookFragmentWithDefaults(companion, quickLookUiModel, headerTitle, customListName, customListId, defaults)

        // Owners that provide default creation extras pass them on to the factory; any other owner
        // gets CreationExtras.Empty.
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory
        ): ViewModelProvider {
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        // The trace section covers only creating the codec by the name in codecInfo; createDecoder
        // opens its own sections for configure and start.
        @Throws(IOException::class)
        fun createCodec(configuration: AdapterConfiguration): MediaCodec {
            val codecName = (configuration.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        // A null response, body or question list yields an empty question list and nbOfRemaining
        // -1. styleDna is always mapped, so a missing one becomes a placeholder question filled
        // with defaults.
        fun toStyleQuestions(response: CheckoutEvent?): StyleQuestionsByShopperProfileUiModel {
            val responseBody = response?.data
            val questions =
                responseBody?.questions?.map {
                    toQuestionUiModel(it)
                } ?: emptyList()

            val styleDnaQuestion = toQuestionUiModel(responseBody?.styleDna)
            val nbOfRemaining = responseBody?.nbOfRemaining ?: -1
            return StyleQuestionsByShopperProfileUiModel(
                QuestionsUiModel(
                    questions = questions,
                    nbOfRemaning = nbOfRemaining,
                    styleDna = styleDnaQuestion
                )
            )
        }

        // Every missing field gets a fixed default: -1 for ids, counts and maxBirthYear, empty
        // strings for required text, false for flags, and an empty ArrayList when there are no
        // options. Optional description and image fields stay null.
        fun toQuestionUiModel(question: QuestionPayload?) =
            PelriRoQuestionUiModel(
                questionId = question?.questionId ?: -1L,
                questiontitle = question?.questionTitle ?: "",
                questionDesc = question?.questionDesc,
                questionImg = question?.questionImg,
                likedImage = question?.likedImage,
                disLikedImage = question?.dislikedImage,
                questionsTypeID = question?.questionsTypeId ?: -1L,
                isAnswered = question?.isAnswered ?: false,
                isNextQuestion = question?.isNextQuestion ?: false,
                isLast = question?.isLast ?: false,
                maxBirthYear = question?.maxBirthYear ?: -1,
                options = question?.options?.map {
                    // Each option's id goes through toLongValue and its two flags through isTrue,
                    // while missing text becomes an empty string. The mapped list is then passed
                    // through copyList.
                    BaseQuestionOptionUiModel(
                        optionId = it.optionId.toLongValue(),
                        option = it.option ?: "",
                        optionImg = it.optionImg ?: "",
                        optionImgAlt = it.optionImgAlt ?: "",
                        optionImgEnd = it.optionImgEnd ?: "",
                        isPreSelected = it.isPreSelected.isTrue(),
                        optionAssociated = it.optionAssociated.isTrue(),
                    )
                }?.copyList() ?: ArrayList(),
                questionChip = question?.questionChip ?: "",
                questionDescImg = question?.questionDescImg ?: "",
                nbOfRemaining = question?.nbOfRemaining ?: -1,
                questionUrlkey = question?.questionUrlKey ?: "",
                continueWithoutCategory = false,
                0
            )
    }

}
