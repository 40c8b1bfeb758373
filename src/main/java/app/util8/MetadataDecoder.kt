/*
 * Collects a metadata-decoding base class and a companion of independent helpers for image error
 * results, closing resources, database transactions, camera stream configuration, distances and
 * rounding, nullable-Long sentinels, preference keys and keyframe parsing. decode validates the
 * input buffer and then delegates to the subclass's decodeBuffer. runInTransaction chooses between
 * running the block in place, switching to an existing context, or dispatching it on the
 * database's transaction executor. selectStreamConfig classifies a size against surface-size
 * tables and builds its result through createStreamConfig. The keyframe parsers all call
 * KeyframeListParser.parse and differ only in scale, value parser, last flag and the tag given to
 * the wrapper.
 */
package app.util8

import android.util.Size

import com.airbnb.lottie.LottieComposition as k_2
import androidx.media3.common.Metadata

import animatable.FloatKeyframeValue
import animatable.KeyframeValue
import com.airbnb.lottie.value.Keyframe as AnimationKeyframe

import app.common3.ContextElement
import androidx.room.RoomDatabase as Database
import app.common3.SelfKeyedElement
import androidx.datastore.preferences.core.Preferences.Key as LongStringAppender
import app.model2.TimedEntry
import coil3.request.ErrorResult as ImageErrorResult
import coil3.request.ImageRequest as ImageLoadRequest
import app.story.PeltedorException

import androidx.camera.core.impl.SurfaceSizeDefinition as AddressRepository
import androidx.camera.core.impl.SurfaceConfig.ConfigSource as BindingUtils
import androidx.camera.core.impl.SurfaceConfig.ConfigType as ComponentBinding
import androidx.camera.core.impl.SurfaceConfig.ConfigSize as PeltedorProductListLayer
import androidx.camera.core.impl.SurfaceConfig as StreamConfig
import androidx.camera.core.impl.StreamUseCase

import app.tasks.DispatchRunnable
import com.airbnb.lottie.utils.Utils as DisplayUtils
import com.airbnb.lottie.model.content.GradientColor as GradientColors
import coil3.Image as DrawableResult
import com.airbnb.lottie.parser.moshi.JsonReader as BufferedJsonTokenReader
import com.airbnb.lottie.parser.moshi.JsonReader as JsonTokenReader
import keyframes.KeyframeListParser
import keyframes.ValueParsers
import androidx.media3.common.util.Assertions as Checks
import parsers.GradientParser
import androidx.camera.core.internal.utils.SizeUtil as SizeUtils

import java.io.Closeable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.RejectedExecutionException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

abstract class MetadataDecoder {

    /**
     * Implemented by subclasses. decode calls it only with the input's own buffer, after checking
     * that the buffer starts at position 0 and is backed by an array at offset 0.
     */
    abstract fun decodeBuffer(input: TimedEntry, buffer: ByteBuffer): Metadata?

    open fun decode(input: TimedEntry): Metadata? {
        // Throws NullPointerException when the input has no data, before any flag is checked.
        val data = input.data!!
        // A failing check throws IllegalArgumentException; passing it means the buffer and its
        // backing array line up from index 0.
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        // Decode-only buffers carry no metadata
        return if (input.hasFlags(Int.MIN_VALUE)) {
            null
        } else decodeBuffer(input, data)
    }

    companion object {

        /**
         * A PeltedorException tries the fallback images before the error images, while any other
         * throwable goes straight to the error images. In each pair the request's own factory wins
         * over its defaults, and the image stays null when every factory returns null.
         */
        @JvmStatic
        fun createErrorResult(request: ImageLoadRequest, throwable: Throwable): ImageErrorResult {
            var image: DrawableResult?
            if (throwable is PeltedorException) {
                val defaults = request.defaults
                image = request.fallbackFactory.invoke(request) as DrawableResult?
                if (image == null) {
                    image = defaults.fallbackFactory.invoke(request) as DrawableResult?
                }
                if (image == null) {
                    image = request.errorFactory.invoke(request) as DrawableResult?
                    if (image == null) {
                        image = defaults.errorFactory.invoke(request) as DrawableResult?
                    }
                }
            } else {
                image = request.errorFactory.invoke(request) as DrawableResult?
                if (image == null) {
                    image = request.defaults.errorFactory.invoke(request) as DrawableResult?
                }
            }
            // The throwable and request go into the result unchanged, whichever factory supplied
            // the image.
            return ImageErrorResult(image, request, throwable)
        }

        /**
         * Closes closeable and does nothing when it is null. With no earlier cause, a close
         * failure propagates; with a cause, the failure is added to it as suppressed and
         * swallowed, so the caller still throws the original.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }

        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
        suspend fun runInTransaction(database: Database, block: suspend () -> Any?): Any? {
            // On an open database in compatibility mode that is already in a transaction, the
            // block runs directly in the current coroutine.
            if (database.inCompatibilityMode() && database.isOpenInternal && database.inTransaction()) {
                return block()
            }
            // Without a SelfKeyedElement in the current coroutine context, the block also runs
            // directly.
            if (coroutineContext[SelfKeyedElement.INSTANCE as CoroutineContext.Key<SelfKeyedElement>] == null) {
                return block()
            }
            val transactionBlock: suspend CoroutineScope.() -> Any? = { block() }
            // When a ContextElement is present, its continuation value is the context the block
            // switches to with withContext, instead of dispatching anew.
            val transactionContext = coroutineContext[ContextElement.key as CoroutineContext.Key<ContextElement>]?.continuation
            if (transactionContext != null) {
                return withContext(transactionContext, transactionBlock)
            }
            // Otherwise the caller suspends while a DispatchRunnable carrying the continuation
            // runs the block on the transaction executor. Cancelling the caller cancels this wait.
            return suspendCancellableCoroutine { continuation ->
                try {
                    val executor = database.transactionExecutor
                    executor.execute(DispatchRunnable(continuation, database, transactionBlock, 8, false))
                } catch (e: RejectedExecutionException) {
                    // When the executor rejects the task, the wait is cancelled with this
                    // IllegalStateException, which holds the rejection as its cause.
                    continuation.cancel(
                        IllegalStateException(
                            "Unable to acquire a thread to perform the database transaction.", e
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun createStreamConfig(
            h2: ComponentBinding,
            size: PeltedorProductListLayer,
            streamUseCase: StreamUseCase
        ): StreamConfig {
            // Passes the three values straight to the StreamConfig constructor.
            return StreamConfig(h2, size, streamUseCase)
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // Differences are widened to Double before squaring; (0, 0) to (3, 4) gives sqrt(9 +
            // 16) = 5.
            val dx: Double = (x1 - x2).toDouble()
            val dy: Double = (y1 - y2).toDouble()
            return Math.sqrt(dy * dy + dx * dx).toFloat()
        }

        @JvmStatic
        fun intDistance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
            // The subtraction happens in Int before widening; only the squares and the root use
            // Double.
            val dx: Double = (x1 - x2).toDouble()
            val dy: Double = (y1 - y2).toDouble()
            return Math.sqrt(dy * dy + dx * dx).toFloat()
        }

        /**
         * Null becomes -1, one of the two values isValid and isInvalid treat as not valid.
         */
        @JvmStatic
        fun orInvalid(value: Long?): Long {
            return value ?: -1L
        }

        /**
         * Null becomes 0, the other value those checks treat as not valid.
         */
        @JvmStatic
        fun orZero(value: Long?): Long {
            return value ?: 0L
        }

        @JvmStatic
        fun isValid(value: Long?): Boolean {
            // Throws NullPointerException on null. Both 0 and -1 count as not valid, so 5 is valid
            // while 0 and -1 are not.
            return value!! != 0L && value != -1L
        }

        @JvmStatic
        fun isInvalid(value: Long?): Boolean {
            // The exact complement of isValid for every non-null value; it also throws on null.
            return value!! == 0L || value == -1L
        }

        /**
         * Always throws; the declared return type is Unit, so callers must still supply any value
         * needed after it.
         */
        @JvmStatic
        fun throwMissingSavedState(key: String) {
            throw IllegalArgumentException(
                "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
            )
        }

        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun preferenceKey(name: String): LongStringAppender<Any> {
            // preferenceKey, namedKey and keyOf each build a LongStringAppender from name alone
            // and return the same kind of key.
            return LongStringAppender(name)
        }

        @JvmStatic
        fun parseInteger(reader: BufferedJsonTokenReader, composition: k_2): KeyframeValue {
            // Parses the keyframe list with scale 1.0 and the INTEGER value parser, then tags the
            // wrapper with 0.
            return KeyframeValue(KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.INTEGER, false), 0)
        }

        @JvmStatic
        fun parseFloat(reader: JsonTokenReader, composition: k_2, isDp: Boolean): FloatKeyframeValue {
            // Scales parsed values by DisplayUtils.dpScale() only when isDp is set, otherwise by
            // 1.0.
            return FloatKeyframeValue(
                KeyframeListParser.parse(
                    reader,
                    composition,
                    if (isDp) DisplayUtils.dpScale() else 1.0f,
                    ValueParsers.FLOAT,
                    false
                ),
                11
            )
        }

        /**
         * Parses gradient keyframes with a GradientParser given the expected colour point count,
         * then aligns each keyframe's start and end stop positions.
         */
        @JvmStatic
        fun parseGradientColor(reader: BufferedJsonTokenReader, composition: k_2, points: Int): KeyframeValue {
            val parser = GradientParser(17)
            parser.colorPointCount = points
            val keyframes = KeyframeListParser.parse(reader, composition, 1.0f, parser, false)
            // Keyframes with a null start or end, or with position arrays of equal length, are
            // written back unchanged; the list must accept assignment by index.
            for (i in 0 until keyframes.size) {
                var keyframe = keyframes[i] as AnimationKeyframe<GradientColors>
                val startValue = keyframe.startValue as GradientColors?
                val endValue = keyframe.endValue as GradientColors?
                if (startValue != null && endValue != null) {
                    val startPositions = startValue.positions
                    val endPositions = endValue.positions
                    // Both ends need the same stops, so merge them into one sorted, distinct set
                    if (startPositions.size != endPositions.size) {
                        // Joins both position arrays, sorts them and keeps each distinct value
                        // once. Start [0, 0.5, 1] and end [0, 1] merge to [0, 0, 0.5, 1, 1] and
                        // reduce to [0, 0.5, 1].
                        val mergedSize = startPositions.size + endPositions.size
                        val merged = FloatArray(mergedSize)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // NaN is unequal to every float, so the first sorted value is always kept.
                        var lastValue = Float.NaN
                        var uniqueCount = 0
                        for (j in 0 until mergedSize) {
                            val value = merged[j]
                            if (value != lastValue) {
                                // Compacts in place: distinct values move to the front, and
                                // uniqueCount marks the end of that prefix.
                                merged[uniqueCount] = value
                                uniqueCount++
                                lastValue = merged[j]
                            }
                        }
                        val positions = Arrays.copyOfRange(merged, 0, uniqueCount)
                        // Both ends are given the same positions array, so they end up with one
                        // shared stop count.
                        val newStart = startValue.copyWithPositions(positions)
                        val newEnd = endValue.copyWithPositions(positions)
                        keyframe = keyframe.copyWith(newStart, newEnd)
                    }
                }
                keyframes[i] = keyframe
            }
            return KeyframeValue(keyframes, 1)
        }

        @JvmStatic
        fun parseScale(reader: JsonTokenReader, composition: k_2): KeyframeValue {
            return KeyframeValue(KeyframeListParser.parse(reader, composition, 1.0f, ValueParsers.SCALE, false), 2)
        }

        /**
         * Always scales by DisplayUtils.dpScale() and passes true as the last parse argument,
         * unlike the other parsers here.
         */
        @JvmStatic
        fun parsePoint(reader: BufferedJsonTokenReader, composition: k_2): KeyframeValue {
            return KeyframeValue(
                KeyframeListParser.parse(reader, composition, DisplayUtils.dpScale(), ValueParsers.POINT, true),
                3
            )
        }

        /**
         * Rounds halves away from zero: 2.5 becomes 3 and -2.5 becomes -3. -2.4 becomes -2.9,
         * which toInt() truncates to -2.
         */
        @JvmStatic
        fun round(value: Float): Int {
            return (value + (if (value < 0.0f) -0.5f else 0.5f)).toInt()
        }

        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun namedKey(name: String): LongStringAppender<Any> {
            return LongStringAppender(name)
        }

        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun keyOf(name: String): LongStringAppender<Any> {
            return LongStringAppender(name)
        }

        /**
         * Adds in Int, so a total past Int.MAX_VALUE wraps to a negative value.
         */
        @JvmStatic
        fun sum(values: IntArray): Int {
            var total = 0
            for (value in values) {
                total += value
            }
            return total
        }

        /**
         * Maps size to a config size for the format responseSize, leaving NOT_SUPPORT when no rule
         * matches.
         */
        @JvmStatic
        fun selectStreamConfig(
            responseSize: Int,
            size: Size,
            surfaceSizeDefinition: AddressRepository,
            sessionType: Int,
            configSource: BindingUtils,
            streamUseCase: StreamUseCase
        ): StreamConfig {
            val maximumSizes = surfaceSizeDefinition.maximumSizeMap
            // The config type depends only on responseSize, whichever size rule applies.
            val configType = StreamConfig.getConfigType(responseSize)
            var configSize = PeltedorProductListLayer.NOT_SUPPORT
            val area = size.width * size.height
            // For session type 1 only the 720p and 1440p tables apply; the cast to Size throws if
            // a table has no entry for this format.
            if (sessionType == 1) {
                if (area <= SizeUtils.getArea(surfaceSizeDefinition.s720pSizeMap[responseSize] as Size)) {
                    configSize = PeltedorProductListLayer.S720P_16_9
                } else if (area <= SizeUtils.getArea(surfaceSizeDefinition.s1440pSizeMap[responseSize] as Size)) {
                    configSize = PeltedorProductListLayer.S1440P_4_3
                }
            } else if (configSource == BindingUtils.FEATURE_COMBINATION_TABLE) {
                // From the feature-combination table, size must exactly equal an entry's fixed
                // size, or else the format's maximum size; area plays no part.
                val maximumSize = maximumSizes[responseSize] as Size?
                for (candidate in PeltedorProductListLayer.entries) {
                    if (candidate.relatedFixedSize != null && size == candidate.relatedFixedSize) {
                        configSize = candidate
                        break
                    }
                }
                if (configSize == PeltedorProductListLayer.NOT_SUPPORT && size == maximumSize) {
                    configSize = PeltedorProductListLayer.MAXIMUM
                }
            } else if (area <= SizeUtils.getArea(surfaceSizeDefinition.analysisSize)) {
                // Otherwise the first of the analysis, preview and record sizes whose area is at
                // least size's decides. With analysisSize 640x480 and previewSize 1920x1080,
                // 1280x720 (area 921600) skips VGA and becomes PREVIEW.
                configSize = PeltedorProductListLayer.VGA
            } else if (area <= SizeUtils.getArea(surfaceSizeDefinition.previewSize)) {
                configSize = PeltedorProductListLayer.PREVIEW
            } else if (area <= SizeUtils.getArea(surfaceSizeDefinition.recordSize)) {
                configSize = PeltedorProductListLayer.RECORD
            } else {
                val maximumSize = maximumSizes[responseSize] as Size?
                val ultraMaximumSize = surfaceSizeDefinition.ultraMaximumSizeMap[responseSize] as Size?
                if ((maximumSize == null || area <= maximumSize.width * maximumSize.height) && sessionType != 2) {
                    // Above the record size, MAXIMUM applies when no maximum is known or the area
                    // fits it, unless session type is 2. Failing that, ULTRA_MAXIMUM applies if an
                    // ultra-maximum size exists and the area fits it.
                    configSize = PeltedorProductListLayer.MAXIMUM
                } else if (ultraMaximumSize != null && area <= ultraMaximumSize.width * ultraMaximumSize.height) {
                    configSize = PeltedorProductListLayer.ULTRA_MAXIMUM
                }
            }
            return createStreamConfig(configType, configSize, streamUseCase)
        }
    }
}
