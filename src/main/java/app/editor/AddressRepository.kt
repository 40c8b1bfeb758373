/*
 * Keeps two untyped slots, primary and secondary, whose contents are set by the constructor that
 * is called and tagged by kind. Each method then casts those slots to the types its role needs.
 * The roles are camera2 capture-result reading and EXIF filling, camera manager access with a
 * registry of availability callbacks, text boundary search, regex validation, user-info UI
 * mapping, a serializer cache, a cross-process file lock, caption track setup, nearby-row lookup
 * in a codeword array and others. Calling a method on an instance built for another role fails
 * with ClassCastException. The regex, the snapshot map, the extractor flag and the track outputs
 * array change after construction; every other role only reads its slots.
 */
package app.editor

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureResult
import android.media.MediaCodec
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.s2_2
import animation.CardPoint
import barcode.Range
import callbacks.ExecutorStateCallback
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import camera.CameraResult
import androidx.camera.core.impl.TagBundle
import cameracompat.AvailabilityCallbackWrapper
import cameracompat.CameraAccessFailure
import cameracompat.CameraManagerState
import checks.Checks
import com.airbnb.lottie.value.LottieValueCallback
import com.fentavio.peltedor.util.notification.PeltedorNotificationReceiver
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import com.lcw.feature.checkout.presentation.user.model.UserInfoUiModel
import com.belrator.android.R
import app.config2.ConfigRepository
import kotlinx.coroutines.CoroutineScope as WorkScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import country.CountryHelper
import enums.OrdinalHelper
import exif.ExifBuilder
import extension.ConstructorLoader
import com.google.android.exoplayer2.extractor.Extractor as MediaExtractor
import extractor.OutputSink
import extractor.TrackSink
import coroutines.flow.CatchingFlow
import coroutines.flow.Flow2
import coroutines.flow.FlowBuilder
import coroutines.flow.SuspendingFlowCollector
import fonts.FontCallbackHolder
import java.util.concurrent.Executor as Executor2
import fonts.FontResult
import format.TrackFormat
import format.TrackFormatBuilder
import ids.TrackIds
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Constructor
import java.nio.BufferUnderflowException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Formatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import lambdas.ViewLazyInitializer
import androidx.camera.core.Logger as CameraLogger
import app.checkout.mapping.PlaylistSource
import app.validation2.ErrorMessageProvider
import pendingtasks.PendingTaskSet
import phone.PhoneFormatter
import app.remote.SuspendCallTask
import app.flow.CollectorSuspendLambda
import app.flow.ErrorEmitter
import app.flow.FlowLambda
import superapp.SuperAppPreferences
import app.tasks2.DispatchRunnable
import serialization.CacheEntry
import serialization.SerializerCache
import kotlinx.serialization.KSerializer as Serializer
import app.playlist.SourceFactory
import source.HomeDataFlow
import menu.SuperAppMenuRepository
import app.playlist.LogUtil
import app.playlist.MediaPlaylistSpec
import app.locale.LocalizedStrings
import app.text.BoundaryIterator
import java.text.BreakIterator as EditorTextSource
import trackedtasks.TrackedTaskSet
import app.userinfo.UserInfo
import app.flow.ErrorEmitter as CatchHandler
import app.checkout.CoroutineBlock
import app.checkout.ResumableLambda
import app.collect.StateMachineLambda
import app.codec2.BaseEncoder
import app.codec2.IntParser as NumberUtils
import app.validation3.ValidationError
import app.validation3.ValidationErrorType
import app.validation3.ValidationResult
import app.validation3.ValidationRules
import validation.ValidationSuccess
import wrappers.WrappedSource

/**
 * Holds two values whose meaning depends on [kind]; each kind backs a different role.
 */
class AddressRepository(@JvmField val kind: Int, @JvmField var primary: Any?, @JvmField var secondary: Any?) : ValidationRules, BoundaryIterator, OnCompleteListener<Any?>, SerializerCache, SourceFactory, CameraResult, HomeDataFlow {

    /**
     * Kind 21 keeps only the context, which countdownIntent reads from primary.
     */
    constructor(context: Context) : this(21, context, null)

    /**
     * Kind 7 keeps the country helper in primary and the string source in secondary.
     */
    constructor(countryHelper: CountryHelper, stringResourceManager: LocalizedStrings) : this(7, countryHelper, stringResourceManager)

    /**
     * Kind 28 keeps the string source in primary and the preferences in secondary.
     */
    constructor(stringResourceManager: LocalizedStrings, superAppPreferences: SuperAppPreferences) : this(28, stringResourceManager, superAppPreferences)

    /**
     * By default any text of 1 to 2048 characters passes, newlines included ((?s)). An empty
     * string or 2049 characters fails. checkRegex replaces this pattern.
     */
    constructor(validationMessage: ErrorMessageProvider) : this(2, validationMessage, Regex("(?s)^.{1,2048}$"))

    /**
     * Kind 20 backs toUserInfoUiModel, which reads the strings from primary and falls back to the
     * config repository in secondary when no phone format is passed.
     */
    constructor(stringResourceManager: LocalizedStrings, configManager: ConfigRepository) : this(20, stringResourceManager, configManager)

    /**
     * The codeword array gets one slot per row from minY to maxY inclusive. For minY 10 and maxY
     * 14 it has 5 slots, and codewordIndex maps rows 10 to 14 onto 0 to 4.
     */
    constructor(boundingBox: Range) : this(17, Range(boundingBox), arrayOfNulls<s2_2>(boundingBox.maxY - boundingBox.minY + 1))

    /**
     * Kind 6 builds a single CardPoint that getValueInternal fills again on every call.
     */
    constructor(callback: LottieValueCallback<*>?) : this(6, CardPoint(), callback)

    /**
     * The outputs array has one slot per format, so createTracks can fill slot i for format i.
     */
    constructor(formats: List<*>) : this(25, formats, arrayOfNulls<TrackSink>(formats.size))

    /**
     * Kind 23 delegates to the given factory, and getSourceInfo and createSource wrap what it
     * returns.
     */
    constructor(provider: SourceFactory) : this(23, provider, Collections.EMPTY_LIST)

    /**
     * The system service is cast to a nullable CameraManager, so a missing service leaves primary
     * null. The camera methods then fail on their non-null casts.
     */
    constructor(context: Context, state: CameraManagerState) : this(29, context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?, state)

    /**
     * Kind 0 keeps the view in primary and fills secondary after delegation, because the
     * initializer needs this instance.
     */
    constructor(view: View) : this(0, view, null) {
        // NONE mode adds no synchronization, so getInputMethodManager should be called from one
        // thread only.
        secondary = lazy(LazyThreadSafetyMode.NONE, ViewLazyInitializer(this, 8))
    }

    /**
     * Secondary starts null, and getSnapshot relies on that to build its copy on first use.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            // Kind 6 needs the CardPoint that getValueInternal writes into.
            6 -> CardPoint()
            // Kind 24 keeps nothing in primary.
            24 -> null
            else -> HashMap<Any?, Any?>()
        },
        null
    )

    /**
     * The factory builds a serializer for a class on a cache miss, and the map caches the result
     * per Java class.
     */
    constructor(serializerFactory: (KClass<*>) -> Any?) : this(16, serializerFactory, ConcurrentHashMap<Class<*>, Any>())

    /**
     * The pattern starts at (0, 0) and is stored next to the crypto info it belongs to.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(1, cryptoInfo, MediaCodec.CryptoInfo.Pattern(0, 0))

    /**
     * The flag starts false, so the first createExtractor call tries to load the constructor.
     */
    constructor(loader: ConstructorLoader) : this(13, loader, AtomicBoolean(false))

    /**
     * Ignores frameInfo and returns the callback held in secondary.
     */
    fun getValue(frameInfo: CardPoint): Any? = secondary as LottieValueCallback<*>?

    fun getValueInternal(startFrame: Float, endFrame: Float, startValue: Any?, endValue: Any?, linearProgress: Float, interpolatedProgress: Float, overallProgress: Float): Any? {
        // The same CardPoint is overwritten on each call, so its fields only hold the frame of the
        // latest call.
        val frameInfo = primary as CardPoint
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return getValue(frameInfo)
    }

    /**
     * Converts an absolute row to an array slot. With minY 10, row 13 gives 3, and rows below minY
     * give negative indices.
     */
    fun codewordIndex(imageRow: Int): Int = imageRow - (primary as Range).minY

    /**
     * Chains the state-machine producer through start, catch and completion stages, then shares
     * the result in the scope held in secondary.
     */
    fun startFlow(): Flow2 {
        // Passes this instance to the producer, so the flow works on this holder's slots.
        val block = StateMachineLambda(this, null, 0)
        val flow = FlowBuilder(block)
        val scope = secondary as WorkScope
        val start = CoroutineBlock(2, null, 24)
        val started = SuspendingFlowCollector(start, flow)
        val handler = CatchHandler(3, null, 24)
        val handled = SuspendingFlowCollector(started, handler)
        val last = ResumableLambda(3, null, 24)
        // Eagerly starts the upstream at once, whether or not anyone collects, and keeps it
        // running for the life of the scope. With no replay, late collectors miss earlier values.
        return CatchingFlow(handled, last).shareIn(scope, SharingStarted.Eagerly)
    }

    suspend fun toUserInfoUiModel(userInfo: UserInfo, phoneFormat: String?): UserInfoUiModel {
        val strings = primary as LocalizedStrings
        val customer = userInfo.customer
        // A campaign choice counts only when its key matches and it is selected. Keys other than
        // 1, 2 and 17 are ignored.
        val hasChoice1 = customer.interestedCampaignChoices.any { it.key == "1" && it.isSelected }
        val hasChoice2 = customer.interestedCampaignChoices.any { it.key == "2" && it.isSelected }
        val hasChoice17 = customer.interestedCampaignChoices.any { it.key == "17" && it.isSelected }
        // A caller-supplied format wins; otherwise the phone number pattern of the common config is
        // used.
        val format = if (phoneFormat != null) phoneFormat else {
            val configManager = secondary as ConfigRepository
            configManager.getCommonConfig().validationConfig.phoneNumberPattern
        }
        // Holds the formatted area code and number, which spaceBetweenTwoWord joins. Both are
        // formatted even when empty.
        val parts = Array(2) { "" }
        parts[0] = PhoneFormatter.formatAreaCode(customer.phoneAreaCode)
        val phoneNumber = customer.phoneNumber
        val lastName = customer.lastName
        val firstName = customer.firstName
        parts[1] = PhoneFormatter.formatNumber(phoneNumber, format)
        // The joined phone text is used only inside formattedPhoneText.
        val formattedPhone = strings.getString(R.string.spaceBetweenTwoWord, *parts)
        val email = customer.email
        val emailText = if (email.isEmpty()) "-" else email
        val areaCode = customer.phoneAreaCode
        val areaCodeText = if (areaCode.isEmpty()) "-" else areaCode
        val phoneText = if (phoneNumber.isEmpty()) "-" else phoneNumber
        // The formatted phone is wrapped in lrmFormat only when a number exists; otherwise it
        // shows "-".
        val formattedPhoneText = if (phoneNumber.isNotEmpty()) strings.getString(R.string.lrmFormat, formattedPhone) else "-"
        // With only one name present the other side is empty, so a first name alone leaves a
        // trailing space.
        val nameText = if (firstName.isNotEmpty() || lastName.isNotEmpty()) "$firstName $lastName" else "-"
        val dateOfBirth = customer.dateOfBirth
        val dateOfBirthText = if (dateOfBirth.isNotEmpty()) dateOfBirth else "-"
        val emailConfirmed = customer.isEmailConfirmed
        val languageId = customer.languageId
        val languageName = customer.languageName
        val confirmationEmailSent = customer.isConfirmationEmailSent
        val confirmationMessage = customer.emailConfirmationMessage
        val insiderApproved = BaseEncoder.orFalse(userInfo.insiderApproval.isApproved)
        // True only when none of choices 1, 2 and 17 is selected.
        val noChoiceSelected = !hasChoice1 && !hasChoice2 && !hasChoice17
        val supportLanguages = userInfo.supportLanguages
        val communicationLanguageEnabled = userInfo.isCommunicationLanguageEnabled
        return UserInfoUiModel(emailText, areaCodeText, phoneText, formattedPhoneText, nameText, dateOfBirthText, languageId, languageName, emailConfirmed, confirmationEmailSent, confirmationMessage, hasChoice1, hasChoice2, hasChoice17, insiderApproved, noChoiceSelected, supportLanguages, communicationLanguageEnabled, format)
    }

    /**
     * Sends a font lookup result to the holder's callback on the executor in secondary. Status 0
     * means success, and any other status is passed on as is.
     */
    fun dispatchTypefaceResult(result: FontResult) {
        val executor = secondary as Executor2
        val callback = primary as FontCallbackHolder
        val status = result.status
        // Only status 0 carries a typeface; every other status takes the failure path below.
        if (status == 0) {
            val typeface = result.typeface
            // The success runnable gets the holder itself. The failure path below reads the
            // holder's callback field instead and skips when it is null.
            executor.execute(DispatchRunnable(17, callback, typeface))
            return
        }
        // The failure goes to the font callback the holder keeps (app.editor.DispatchRunnable kind 4).
        callback.callback?.let { executor.execute(app.editor.DispatchRunnable(it, status, 4)) }
    }

    @Throws(CameraAccessFailure::class)
    fun openCamera(cameraId: String, executor: Executor, callback: CameraDevice.StateCallback) {
        // Wraps the caller's callback so that its events are delivered on the given executor.
        val stateCallback = ExecutorStateCallback(executor, callback)
        val state = secondary as CameraManagerState
        // The handler of the shared state is passed to the framework for its own callbacks.
        try {
            (primary as CameraManager).openCamera(cameraId, stateCallback, state.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    fun registerAvailabilityCallback(executor: Executor?, callback: CameraManager.AvailabilityCallback) {
        // Rejected before the registry is touched, so a bad call leaves no wrapper behind.
        if (executor == null) {
            throw IllegalArgumentException("executor was null")
        }
        val state = secondary as CameraManagerState
        // Only one wrapper exists per callback, so registering the same callback again reuses it,
        // along with its first executor. The lock covers only the look-up and insert.
        val wrapper = synchronized(state.callbacks) {
            var existing = state.callbacks.get(callback) as AvailabilityCallbackWrapper?
            if (existing == null) {
                existing = AvailabilityCallbackWrapper(executor, callback)
                state.callbacks.put(callback, existing)
            }
            // The framework registration runs outside the registry lock.
            existing
        }
        (primary as CameraManager).registerAvailabilityCallback(wrapper, state.handler)
    }

    /**
     * Releases the lock from acquireLock and then closes its channel.
     */
    fun releaseLock() {
        // If release throws, close is skipped, and the error is logged and ignored.
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Removes the wrapper from the registry, marks it disabled under its own lock, and then
     * unregisters it from the framework.
     */
    fun unregisterAvailabilityCallback(callback: CameraManager.AvailabilityCallback?) {
        val wrapper: AvailabilityCallbackWrapper?
        if (callback != null) {
            val state = secondary as CameraManagerState
            // A callback that was never registered yields null here, and nothing more happens.
            wrapper = synchronized(state.callbacks) {
                state.callbacks.remove(callback) as AvailabilityCallbackWrapper?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            // Disabling happens before the framework unregisters the wrapper.
            synchronized(wrapper.lock) {
                wrapper.disabled = true
            }
        }
        // The framework takes no null callback in Kotlin's view; with none it has nothing to remove.
        wrapper?.let { (primary as CameraManager).unregisterAvailabilityCallback(it) }
    }

    /**
     * Finds the next boundary that starts non-whitespace text. With boundaries at 0, 2, 4 and 6 in
     * "ab  cd", offset 0 first gives 2 (a space), then 4 ('c'), so the result is 4.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val text = primary as CharSequence
        var index = offset
        do {
            index = (secondary as EditorTextSource).following(index)
            // Reaching the text length also gives -1, because no word can start there.
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    /**
     * Moves back from boundary to boundary until the character at that boundary is not whitespace.
     * In "ab  cd", offset 6 gives 4 ('c').
     */
    override fun previousStartBoundary(offset: Int): Int {
        var index = offset
        do {
            // -1 from preceding means there is no earlier boundary.
            index = (secondary as EditorTextSource).preceding(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index]))
        return index
    }

    // Flash state codes: 1 unknown, 2 none/ready, 3 firing, 4 fired.
    override fun getFlashState(): Int {
        // A missing key gives 1.
        val flashState = (secondary as CaptureResult).get(CaptureResult.FLASH_STATE)
        if (flashState == null) {
            return 1
        }
        // The platform values are 0 unavailable, 1 charging, 2 ready, 3 fired and 4 partial.
        // Unavailable and charging both map to 2, and fired and partial both map to 4.
        return when (flashState) {
            2 -> 3
            0, 1 -> 2
            3, 4 -> 4
            else -> {
                CameraLogger.e("C2CameraCaptureResult", "Undefined flash state: $flashState")
                1
            }
        }
    }

    /**
     * Finds the next boundary that follows non-whitespace. In "ab  cd", offset 2 first reaches 4,
     * where the space before it continues the loop, and then 6, after 'd'. Unlike
     * nextStartBoundary, the text length is a valid result.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var index = offset
        do {
            // The character before the boundary is checked, because an end boundary closes a word.
            index = (secondary as EditorTextSource).following(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        // Returned only when the character just before the boundary is not whitespace.
        return index
    }

    /**
     * The inherited fields are filled first, and the values of this capture result are then laid
     * on top. Each tag is written only when its key is present.
     */
    override fun populateExifData(builder: ExifBuilder) {
        val captureResult = secondary as CaptureResult
        // Runs the inherited filling before this result's own tags are written.
        super<CameraResult>.populateExifData(builder)
        val attributes = builder.attributes
        try {
            // A BufferUnderflowException while reading the orientation is logged, and the other
            // tags are still written.
            val orientation = captureResult.get(CaptureResult.JPEG_ORIENTATION)
            if (orientation != null) {
                builder.setOrientationDegrees(orientation)
            }
        } catch (e: BufferUnderflowException) {
            CameraLogger.w("C2CameraCaptureResult", "Failed to get JPEG orientation.")
        }
        val exposureTime = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME)
        if (exposureTime != null) {
            // Nanoseconds become seconds. For example, 10,000,000 ns gives 0.01.
            val exposureTimeSec = exposureTime.toDouble() / TimeUnit.SECONDS.toNanos(1L)
            builder.setAttribute("ExposureTime", exposureTimeSec.toString(), attributes)
        }
        val aperture = captureResult.get(CaptureResult.LENS_APERTURE)
        if (aperture != null) {
            builder.setAttribute("FNumber", aperture.toString(), attributes)
        }
        val sensitivity = captureResult.get(CaptureResult.SENSOR_SENSITIVITY)
        if (sensitivity != null) {
            // The boost is in hundredths. A boost of 100 gives a factor of 1, so a sensitivity of
            // 100 stays 100.
            val boost = captureResult.get(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST)
            var gain = sensitivity
            if (boost != null) {
                // The factor is truncated to an integer before it multiplies the gain.
                val postRawSensitivityBoost = boost / 100.0f
                gain = (gain * postRawSensitivityBoost.toInt())
            }
            builder.setAttribute("SensitivityType", "3", attributes)
            // Capped at 65535, the largest value the attribute takes.
            val isoSpeed = Math.min(65535, gain)
            builder.setAttribute("PhotographicSensitivity", isoSpeed.toString(), attributes)
        }
        val focalLength = captureResult.get(CaptureResult.LENS_FOCAL_LENGTH)
        if (focalLength != null) {
            // Written as a rational in thousandths. For example, 4.25 mm gives "4250/1000".
            val millimeters = (focalLength * 1000.0f).toLong()
            builder.setAttribute("FocalLength", "$millimeters/1000", attributes)
        }
        val awbModeValue = captureResult.get(CaptureResult.CONTROL_AWB_MODE)
        if (awbModeValue != null) {
            // Platform mode 0 is AWB off and maps to 2; every other mode maps to 1.
            val value = if (awbModeValue == 0) 2 else 1
            val awbModeInt = OrdinalHelper.ordinal(value)
            var awbMode: String? = null
            // An ordinal of 0 gives "0" and 1 gives "1". Any other ordinal leaves the value null.
            if (awbModeInt != 0) {
                if (awbModeInt == 1) {
                    awbMode = "1"
                }
            } else {
                awbMode = "0"
            }
            builder.setAttribute("WhiteBalance", awbMode, attributes)
        }
    }

    /**
     * Looks up the serializer per Java class and builds one with the factory only on a miss.
     */
    override fun get(type: KClass<*>): Serializer<*> {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val javaType = type.java
        // A plain read first avoids calling the factory on a hit.
        var entry: Any? = cache[javaType]
        if (entry == null) {
            entry = CacheEntry((primary as (KClass<*>) -> Any?).invoke(type) as Serializer<*>)
            // If another thread stored an entry first, that entry is kept and this one is
            // discarded. All callers then share one serializer per class, even though the factory
            // may have run twice.
            val previous = cache.putIfAbsent(javaType, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as CacheEntry<*>).serializer
    }

    /**
     * matches requires the whole input to fit the pattern.
     */
    override fun validate(input: String): ValidationResult {
        // On failure the result carries the free-text error message from the provider in primary.
        if (!(secondary as Regex).matches(input)) {
            val messages = primary as ErrorMessageProvider
            return ValidationError(messages.messageFor(ValidationErrorType.FREE_TEXT_INVALID))
        }
        return ValidationSuccess(input)
    }

    /**
     * The sensor timestamp in nanoseconds, or -1 when the key is missing.
     */
    override fun getTimestamp(): Long {
        val timeNs = (secondary as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        if (timeNs == null) {
            return -1L
        }
        return timeNs
    }

    /**
     * Moves back until the character before the boundary is not whitespace. Boundary 0 counts as
     * none, because no word can end there.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var index = offset
        do {
            index = (secondary as EditorTextSource).preceding(index)
            // Index 0 is checked here, so index - 1 below never goes negative.
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[index - 1]))
        return index
    }

    /**
     * The tag bundle and the capture result are the two slots of this role.
     */
    override fun getTagBundle(): TagBundle = primary as TagBundle
    override fun getCaptureResult(): CaptureResult = secondary as CaptureResult
    /**
     * Wraps whatever the delegate factory provides in a WrappedSource.
     */
    override fun getSourceInfo(): PlaylistSource {
        val provided = (primary as SourceFactory).getSourceInfo()
        val list = Collections.EMPTY_LIST
        return WrappedSource(provided)
    }

    /**
     * Passes the spec and logger through to the delegate and wraps its source.
     */
    override fun createSource(playlistSpec: MediaPlaylistSpec, logUtil: LogUtil): PlaylistSource {
        val specSource = (primary as SourceFactory).createSource(playlistSpec, logUtil)
        val list = Collections.EMPTY_LIST
        return WrappedSource(specSource)
    }

    /** The menu repository of the delayed flow's holder (its scope is primary), which SuspendCallTask case 0 calls. */
    override val repository: SuperAppMenuRepository get() = secondary as SuperAppMenuRepository

    /**
     * A missing key gives UNKNOWN. Platform values 1 and 3 (passive and active scan) both mean
     * SCANNING.
     */
    override fun getAfState(): AfState {
        val afState = (secondary as CaptureResult).get(CaptureResult.CONTROL_AF_STATE) ?: return AfState.UNKNOWN
        when (afState) {
            0 -> return AfState.INACTIVE
            // Passive and active scans are not told apart.
            1, 3 -> return AfState.SCANNING
            2 -> return AfState.PASSIVE_FOCUSED
            4 -> return AfState.LOCKED_FOCUSED
            5 -> return AfState.LOCKED_NOT_FOCUSED
            6 -> return AfState.PASSIVE_NOT_FOCUSED
        }
        CameraLogger.e("C2CameraCaptureResult", "Undefined af state: $afState")
        return AfState.UNKNOWN
    }

    /**
     * The request code is the numeric id, so an id that is not a number throws
     * NumberFormatException.
     */
    fun countdownIntent(id: String): PendingIntent? {
        val context = primary as Context
        // An explicit receiver class with the app's package and a fixed action. A look-up with
        // FLAG_NO_CREATE only finds an intent that matches on these as well.
        val intent = Intent(context, PeltedorNotificationReceiver::class.java)
        intent.`package` = context.packageName
        intent.action = "com.fentavio.peltedor.ACTION_COUNTDOWN_NOTIFICATION"
        // FLAG_NO_CREATE | FLAG_IMMUTABLE: a look-up, null while no countdown of this id is scheduled.
        return PendingIntent.getBroadcast(context, Integer.parseInt(id), intent, 603979776)
    }

    /**
     * Drops the completion source from the set's pending list once the task finishes. The outcome
     * of the task is not read.
     */
    override fun onComplete(task: Task<Any?>) {
        // Kind 15 uses a PendingTaskSet; any other kind uses a TrackedTaskSet, each under that
        // set's own lock.
        when (kind) {
            15 -> {
                val tasks = primary as PendingTaskSet
                val source = secondary as TaskCompletionSource<*>
                synchronized(tasks.lock) {
                    tasks.pendingSources.remove(source)
                }
            }
            else -> {
                val tasks = primary as TrackedTaskSet
                val source = secondary as TaskCompletionSource<*>
                synchronized(tasks.lock) {
                    tasks.pendingSources.remove(source)
                }
            }
        }
    }

    /**
     * Creates one track per format, tells it its format, and stores it in the outputs slot with
     * the same index.
     */
    fun createTracks(output: OutputSink, idGenerator: TrackIds) {
        val outputs = secondary as Array<TrackSink?>
        var index = 0
        while (index < outputs.size) {
            // A new id is generated for each format before the track is asked for.
            idGenerator.nextId()
            idGenerator.checkInitialized()
            // Each track is requested with type 3 under the new track id.
            val trackOutput = output.track(idGenerator.trackId, 3)
            val format = (primary as List<TrackFormat>).get(index)
            val mimeType = format.mimeType
            var isClosedCaption = true
            // Only the CEA-608 and CEA-708 caption types pass. Any other type reaches
            // Checks.require with false.
            if ("application/cea-608" != mimeType && "application/cea-708" != mimeType) {
                isClosedCaption = false
            }
            // Checks.require gets the result with a message that names the rejected type.
            Checks.require("Invalid closed caption mime type provided: $mimeType", isClosedCaption)
            var id = format.id
            // A format without an id takes the generator's formatId.
            if (id == null) {
                idGenerator.checkInitialized()
                id = idGenerator.formatId
            }
            val builder = TrackFormatBuilder()
            builder.id = id
            builder.mimeType = mimeType
            builder.selectionFlags = format.selectionFlags
            builder.language = format.language
            builder.accessibilityChannel = format.accessibilityChannel
            builder.initializationData = format.initializationData
            trackOutput.format(TrackFormat(builder))
            // Filled in list order, so the track for format i sits in slot i.
            outputs[index] = trackOutput
            index++
        }
    }

    /**
     * Replaces the pattern that validate uses from now on, including the default set by the
     * constructor.
     */
    override fun checkRegex(regex: String) {
        secondary = Regex(regex)
    }

    /**
     * Returns 1 when the key is missing. Platform modes 0 (off) and 5 (extended depth of field)
     * give 2, auto and macro give 3, and the two continuous modes give 4.
     */
    fun getAfMode(): Int {
        val afMode = (secondary as CaptureResult).get(CaptureResult.CONTROL_AF_MODE) ?: return 1
        when (afMode) {
            0 -> return 2
            1, 2 -> return 3
            3, 4 -> return 4
            5 -> return 2
            else -> {
                CameraLogger.e("C2CameraCaptureResult", "Undefined af mode: $afMode")
                return 1
            }
        }
    }

    @Throws(CameraAccessFailure::class)
    fun getCameraCharacteristics(cameraId: String): CameraCharacteristics {
        // CameraAccessException is rethrown as CameraAccessFailure; other exceptions pass through
        // unchanged.
        try {
            return (primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    /**
     * Returns the codeword at the row, or the nearest one within 4 rows, looking below before
     * above at each distance.
     */
    fun findCodewordNearby(imageRow: Int): s2_2? {
        val codewords = secondary as Array<s2_2?>
        // A row outside minY to maxY makes this first look-up throw, because only the nearby
        // probes below check bounds.
        val codeword = codewords[codewordIndex(imageRow)]
        if (codeword != null) {
            return codeword
        }
        // For index 2, the probes after the row itself are 1, 3, 0, 4, then 5, 6 and so on; the
        // negative -1 and -2 are skipped.
        var distance = 1
        while (distance < 5) {
            var nearIndex = codewordIndex(imageRow) - distance
            if (nearIndex >= 0) {
                val nearby = codewords[nearIndex]
                if (nearby != null) {
                    return nearby
                }
            }
            nearIndex = codewordIndex(imageRow) + distance
            if (nearIndex < codewords.size) {
                val nearby = codewords[nearIndex]
                if (nearby != null) {
                    return nearby
                }
            }
            distance++
        }
        return null
    }

    /**
     * Kind 17 prints one line per codeword slot, and every other kind uses the default text.
     */
    override fun toString(): String {
        when (kind) {
            // Row numbers count array slots from 0, not image rows from minY.
            17 -> {
                return Formatter().use { formatter ->
                    val codewords = secondary as Array<s2_2?>
                    var row = 0
                    // An empty slot prints its number with blank columns. A filled slot prints its
                    // f and e values in three-digit columns.
                    for (codeword in codewords) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", Integer.valueOf(row))
                        } else {
                            formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(codeword.f), Integer.valueOf(codeword.e))
                        }
                        row++
                    }
                    formatter.toString()
                }
            }

            else -> return super.toString()
        }
    }

    /**
     * A missing key gives UNKNOWN, and the four defined platform values map one to one.
     */
    override fun getAwbState(): AwbState {
        val awbState = (secondary as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE) ?: return AwbState.UNKNOWN
        when (awbState) {
            0 -> return AwbState.INACTIVE
            1 -> return AwbState.METERING
            2 -> return AwbState.CONVERGED
            3 -> return AwbState.LOCKED
            else -> {
                CameraLogger.e("C2CameraCaptureResult", "Undefined awb state: $awbState")
                return AwbState.UNKNOWN
            }
        }
    }

    /**
     * A missing key gives UNKNOWN.
     */
    override fun getAeState(): AeState {
        val aeState = (secondary as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        if (aeState == null) {
            return AeState.UNKNOWN
        }
        when (aeState) {
            0 -> return AeState.INACTIVE
            // Value 5 is the precapture state and counts as SEARCHING.
            1, 5 -> return AeState.SEARCHING
            2 -> return AeState.CONVERGED
            3 -> return AeState.LOCKED
            4 -> return AeState.FLASH_REQUIRED
            else -> {
                CameraLogger.e("C2CameraCaptureResult", "Undefined ae state: $aeState")
                return AeState.UNKNOWN
            }
        }
    }

    /**
     * Always returns the empty set and never throws, despite the annotation.
     */
    @Throws(CameraAccessFailure::class)
    fun getConcurrentCameraIds(): Set<*> = Collections.EMPTY_SET

    /**
     * Builds an extractor through the loaded constructor, or returns null once loading has failed
     * for lack of the class.
     */
    fun createExtractor(vararg args: Any?): MediaExtractor? {
        val disabled = secondary as AtomicBoolean
        // The flag doubles as the lock, so only one thread loads at a time and all later calls see
        // the flag.
        val constructor: Constructor<*>? = synchronized(disabled) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as ConstructorLoader).loadConstructor()
                } catch (exception: ClassNotFoundException) {
                    // The extension is not on the classpath; stop trying.
                    (secondary as AtomicBoolean).set(true)
                    // Once set, the flag makes every later call return null without trying again.
                    null
                } catch (exception: Exception) {
                    // Any other loading error leaves the flag false, so the next call tries again.
                    throw RuntimeException("Error instantiating extension", exception)
                }
            } else {
                null
            }
        }
        // Null both when loading is disabled and when the extension class was missing.
        if (constructor == null) {
            return null
        }
        try {
            // The arguments go straight to the constructor. Any failure, including a wrong
            // argument count, becomes IllegalStateException.
            return constructor.newInstance(*args) as MediaExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * The first call runs the initializer set in the view constructor; later calls return the
     * cached value.
     */
    fun getInputMethodManager(): InputMethodManager = (secondary as Lazy<*>).value as InputMethodManager

    /**
     * Copies the map in primary once into a read-only snapshot. Later changes to primary are not
     * reflected, because the snapshot is kept.
     */
    @Synchronized
    fun getSnapshot(): Map<Any?, Any?> {
        // Only a null secondary triggers the copy, which the kind constructor guarantees at first.
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<Any?, Any?>
    }

    /** The day, month and year of a birth date (parseDateParts), as the edit-user-info view model asks for them. */
    fun parseBirthDate(date: String): Triple<Int, Int, Int> = parseDateParts(date)

    /**
     * Static helpers for delayed flows, date splitting, edit-form mapping and the cross-process
     * lock.
     */
    companion object {
        // Bit 2 of mask selects the default interval of 1.
        @JvmStatic
        fun startDelayedFlow(repository: AddressRepository, interval: Long, mask: Int): Flow2 {
            // With mask 2 and interval 500 the delay is 1; with mask 0 it is 500.
            val delay = if ((mask and 2) != 0) 1L else interval
            val task = SuspendCallTask(repository, delay, null, 0)
            val flow = FlowBuilder(task)
            val scope = repository.primary as WorkScope
            val start = CollectorSuspendLambda(2, null, 6)
            val started = SuspendingFlowCollector(start, flow)
            val handler = ErrorEmitter(3, null, 6)
            val handled = SuspendingFlowCollector(started, handler)
            val last = FlowLambda(3, null, 6)
            return CatchingFlow(handled, last).shareIn(scope, SharingStarted.Eagerly)
        }

        // Splits a dotted date into three integers. "12.05.1990" gives (12, 5, 1990). A missing
        // part, such as the third of "12.05", reaches orZero as null.
        @JvmStatic
        fun parseDateParts(date: String): Triple<Int, Int, Int> {
            // An empty string skips the split, so every part reaches orZero as null.
            val firstText = if (date.length > 0) date else null
            // A part that is not a number, such as the "x" in "x.05.1990", throws
            // NumberFormatException.
            val firstValue = firstText?.split(".")?.getOrNull(0)?.let { Integer.parseInt(it) }
            val firstPart = NumberUtils.orZero(firstValue)
            val secondText = if (date.length > 0) date else null
            val secondValue = secondText?.split(".")?.getOrNull(1)?.let { Integer.parseInt(it) }
            val secondPart = NumberUtils.orZero(secondValue)
            val thirdText = if (date.length > 0) date else null
            val thirdValue = thirdText?.split(".")?.getOrNull(2)?.let { Integer.parseInt(it) }
            val thirdPart = NumberUtils.orZero(thirdValue)
            return Triple(firstPart, secondPart, thirdPart)
        }

        // Maps user info to the edit form, with the birth date both as dotted text and as its
        // three parts.
        @JvmStatic
        fun toEditUserInfoUiModel(userInfo: UserInfo): EditUserInfoUiModel {
            val customer = userInfo.customer
            val dateOfBirth = customer.dateOfBirth
            val choices = customer.interestedCampaignChoices
            // Slashes become dots, so "12/05/1990" is stored and split as "12.05.1990", and an
            // empty date stays empty.
            val date = (if (dateOfBirth.length > 0) dateOfBirth else null)?.replace("/", ".") ?: ""
            val dateParts = parseDateParts(date)
            val hasChoice1 = choices.any { it.key == "1" && it.isSelected }
            val hasChoice2 = choices.any { it.key == "2" && it.isSelected }
            val hasChoice17 = choices.any { it.key == "17" && it.isSelected }
            return EditUserInfoUiModel(customer.email, customer.phoneAreaCode, customer.phoneNumber, customer.firstName, customer.lastName, date, dateParts.first, dateParts.second, dateParts.third, customer.languageId, customer.languageName, customer.isEmailConfirmed, hasChoice1, hasChoice2, hasChoice17, BaseEncoder.orFalse(userInfo.insiderApproval.isApproved), customer.email, userInfo.supportLanguages)
        }

        // Takes an exclusive lock on a file in the app's files directory and returns a kind 26
        // holder whose releaseLock must be called.
        @JvmStatic
        fun acquireLock(context: Context): AddressRepository? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // The same file path is used by every process of the app, which is what makes the
                // lock shared across processes.
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                // lock() blocks until no other process holds the file.
                lock = channel.lock()
                return AddressRepository(26, channel, lock)
            } catch (t: Throwable) {
                // Only I/O errors, Errors and an overlapping lock in this JVM are swallowed; any
                // other throwable is rethrown.
                if (t !is IOException && t !is Error && t !is OverlappingFileLockException) {
                    throw t
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t)
                // Cleanup releases whatever was obtained, in reverse order, and ignores errors.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ex: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ex: IOException) {
                    }
                }
                // Null tells the caller the lock was not taken.
                return null
            }
        }
    }
}
