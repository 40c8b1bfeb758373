/*
 * Gathers unrelated helpers behind one class whose integer kind picks behavior in a few places:
 * hex decoding, typeface creation, cipher or signature lookup, a list preference summary, key
 * store root key handling, camera capture packet building, and mapping pinned product responses to
 * UI models. Companion fields hold process-wide state, and initKeyStore must run before
 * ensureRootKey or getCertificateChain, since both dereference keyStoreHelper with a non-null
 * assertion. The camera path reads EXIF from JPEG buffers and, unless a device quirk is present,
 * applies the EXIF rotation to size, crop and transform. The scroll and value-consumer callbacks
 * do nothing, and task completion only logs.
 */
package app.support2

import android.content.pm.PackageManager
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.core.view.c0_2
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.e_2
import androidx.core.util.Preconditions as Checks
import app.codec.HexDecoder
import app.codec2.BaseEncoder
import app.codec2.DoubleParser
import app.codec2.IntParser
import app.common.ComponentContract
import app.crypto.ProviderInstanceFactory
import app.errors.CodecException
import app.errors.KeyStoreOperationException
import app.keystore.KeyStoreHelper
import app.mapper2.ModelMapper
import app.precheckout.home.PinnedProductsResponse
import app.profile.Gender
import app.reactive.ValueConsumer
import app.security.CardPointInfoSerializer
import tasks.TaskHandle as CompletedTask
import tasks.TaskCompleteListener
import app.viewmodel3.CreationExtrasKey
import kotlin.math.roundToInt
import app.util8.MetadataDecoder
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.CameraCaptureResult as ServiceCallContinuation
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.core.processing.Packet
import camera.processing.ProcessingInputPacket
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.TransformUtils
import androidx.camera.core.internal.CameraCaptureResultImageInfo
import camera.zoom.TargetSizeResolver
import com.huawei.agconnect.common.api.Logger
import com.huawei.wisesecurity.ucs.credential.entity.UcsKeyStoreProvider
import com.lcw.feature.precheckout.domain.model.home.PinPictureUiModel
import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel
import com.lcw.feature.precheckout.domain.model.home.PinSearchOptionSummaryUiModel
import com.lcw.feature.precheckout.domain.model.home.PinnedProductsUiModel
import com.lcw.feature.product.domain.model.product.AmountInfoUiModel
import com.lcw.feature.product.domain.model.product.DiscountInfoUiModel
import com.belrator.android.R
import androidx.compose.ui.text.font.GenericFontFamily as BasketSessionContext
import ui.font.FontWeight
import ui.font.TypefaceLoader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.security.cert.Certificate
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

/**
 * One object serves many interfaces at once; kind is read by createInstance (23 selects Cipher)
 * and toString (25 selects a fixed name), while the other members behave the same for every kind.
 */
class CompositeHelper(@JvmField val kind: Int) :
    c0_2, CreationExtrasKey, e_2, ComponentContract, TaskCompleteListener, ProviderInstanceFactory,
    ValueConsumer, HexDecoder, TypefaceLoader {

    /**
     * Keeps only kind, so instances built with different sources but the same kind behave alike.
     */
    constructor(source: Any?, kind: Int) : this(kind)

    companion object {
        // Shared instance built with kind 28, which falls to the Signature branch of
        // createInstance and the default toString.
        @JvmField
        val defaultInstance = CompositeHelper(28)

        // Scales then shifts before rounding, e.g. "1.25" with multiplier 2.0 and offset 0 gives
        // 2.5, which roundToInt turns into 3 because ties round up; text that is not a number
        // throws NumberFormatException, and NaN makes roundToInt throw.
        @JvmStatic
        fun parseScaledInt(value: String, multiplier: Double, offset: Int): Int {
            return (value.toDouble() * multiplier + offset).roundToInt()
        }

        // Returns Typeface.DEFAULT only when style is 0, weight is Normal and the family is null
        // or empty; otherwise it builds from a base face with the weight's numeric value, and only
        // style 1 sets italic, so style 2 skips the shortcut yet stays upright.
        @JvmStatic
        fun createTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            return if (style == 0 && weight == FontWeight.Normal && (family == null || family.isEmpty())) {
                Typeface.DEFAULT
            } else {
                // A null family starts from Typeface.DEFAULT instead of a named lookup; a non-null
                // empty family goes through Typeface.create by name.
                val base = if (family == null) Typeface.DEFAULT else Typeface.create(family, Typeface.NORMAL)
                Typeface.create(base, weight.weight, style == 1)
            }
        }

        // Set by initKeyStore; the root key methods assume it is non-null.
        @JvmField
        var keyStoreHelper: KeyStoreHelper? = null

        @JvmStatic
        fun initKeyStore(provider: UcsKeyStoreProvider) {
            val useAndroid = TextUtils.equals(provider.name, "AndroidKeyStore")
            if (keyStoreHelper == null || keyStoreHelper!!.kind != (if (useAndroid) 1 else 2)) {
                keyStoreHelper = KeyStoreHelper(if (useAndroid) 1 else 2)
            }
        }

        @JvmField
        val lock = Any()

        // Lowercases with Locale.ROOT so the match does not depend on the device locale, e.g.
        // "MALE" and "male" compare alike; a name equal to no entry's value yields Gender.UNKNOWN.
        @JvmStatic
        fun fromName(name: String?): Gender {
            val lowerName = name?.lowercase(Locale.ROOT)
            return Gender.entries.firstOrNull { it.value == lowerName } ?: Gender.UNKNOWN
        }

        @JvmField
        var cachedInstance: CompositeHelper? = null
    }

    override fun getElapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun accept(value: Any?) {}

    /**
     * Kind 23 yields a Cipher and every other kind a Signature; a null provider lets the platform
     * pick the first provider that supports the algorithm.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            23 -> if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    /**
     * Summary for a list preference: the cast throws ClassCastException for any other Preference
     * type, and an empty or null entry shows the not_set string instead of blank text.
     */
    override fun c(preference: Preference): CharSequence? {
        val list = preference as ListPreference
        return if (TextUtils.isEmpty(list.entry)) {
            list.context.getString(R.string.not_set)
        } else list.entry
    }

    /**
     * Resolves every request through the sans-serif family with the given weight and style.
     */
    override fun loadTypeface(family: BasketSessionContext, weight: FontWeight, style: Int): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    /**
     * Passes a null family, so the base is Typeface.DEFAULT and the result is DEFAULT itself only
     * for style 0 with Normal weight.
     */
    override fun loadFallbackTypeface(weight: FontWeight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    /**
     * Two characters make one byte, high nibble first, e.g. "1F" gives digit 1 and digit 15, and
     * (1 shl 4) or 15 is 31; upper and lower case are both accepted, and an empty string gives an
     * empty array.
     */
    @Throws(CodecException::class)
    override fun hexToBytes(hex: String): ByteArray {
        val chars = hex.toCharArray()
        val length = chars.size
        // Rejecting odd lengths up front guarantees chars[i + 1] is always in range inside the
        // loop.
        if ((length and 1) != 0) throw CodecException("Odd number of characters.")
        val bytes = ByteArray(length shr 1)
        var i = 0
        var idx = 0
        while (i < length) {
            val high = Character.digit(chars[i], 16)
            if (high == -1) throw CodecException("Illegal hexadecimal character at index $i")
            val low = Character.digit(chars[i + 1], 16)
            if (low == -1) throw CodecException("Illegal hexadecimal character at index ${i + 1}")
            bytes[idx++] = ((high shl 4) or low).toByte()
            i += 2
        }
        return bytes
    }

    /**
     * Creates the root key pair only when its alias is missing, so calling it again leaves an
     * existing key untouched; key store failures are logged and rethrown as
     * CardPointInfoSerializer.
     */
    @Throws(CardPointInfoSerializer::class)
    fun ensureRootKey() {
        var aliasExists = false
        try {
            aliasExists = keyStoreHelper!!.containsAlias("ucs_ec_alias_rootKey")
        } catch (e: KeyStoreOperationException) {
            Logger.e("KeyStoreManager", "containsAlias failed, ${e.message}")
            throw CardPointInfoSerializer("containsAlias failed , exception ${e.message}")
        }
        if (aliasExists) {
            Logger.i("KeyStoreManager", "the alias exists")
        } else {
            try {
                keyStoreHelper!!.generateKeyPair(
                    TargetSizeResolver("ucs_ec_alias_rootKey", 256, 2)
                )
            } catch (e: KeyStoreOperationException) {
                Logger.e("KeyStoreManager", "generateKeyPair failed, ${e.message}")
                throw CardPointInfoSerializer("generateKeyPair failed , exception ${e.message}")
            }
        }
    }

    /**
     * The input must be a ProcessingInputPacket; the result pairs the image with its EXIF, the
     * size after rotation, the crop rect, the rotation to record and the sensor-to-buffer matrix.
     */
    @Throws(ImageCaptureException::class)
    fun toPacket(input: Any): Any {
        val snapshot = (input as ProcessingInputPacket)
        val image = snapshot.image
        val info = snapshot.request
        val exifData = if (ImageUtil.isJpegFormats(image.getFormat())) {
            try {
                // Rewinds before copying so the whole capacity is read whatever the buffer's
                // current position, and again afterward so later readers of the plane start from
                // the beginning.
                val buffer = image.getPlanes()[0].getBuffer()
                buffer.rewind()
                val bytes = ByteArray(buffer.capacity())
                buffer.get(bytes)
                val exifIn = ByteArrayInputStream(bytes)
                val exif = Exif.createFromInputStream(exifIn)
                image.getPlanes()[0].getBuffer().rewind()
                exif
            } catch (e: IOException) {
                // Any EXIF parse failure surfaces as a file I/O capture error carrying the cause.
                throw ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to extract EXIF data.", e)
            }
        } else null
        val quirk = DeviceQuirks.get(ImageCaptureRotationOptionQuirk::class.java)
        // With the rotation quirk present, control skips the JPEG rewrite and falls through to the
        // unrotated path below.
        if (quirk != null) {
            val captureOption = CaptureConfig.OPTION_ROTATION
        } else if (ImageUtil.isJpegFormats(image.getFormat())) {
            // Apply the EXIF rotation to the buffer size, crop rect and transform
            Checks.checkNotNull(exifData, "JPEG image must have exif.")
            val bufferSize = Size(image.width, image.height)
            // Rotation left to apply is the request's minus what EXIF already records, e.g.
            // request 90 and EXIF 0 give 90, so a 4000x3000 buffer becomes 3000x4000; request 90
            // and EXIF 90 give 0 and the size stays as is.
            val rotationDegrees = info.rotationDegrees - exifData!!.getRotation()
            val rotatedSize = if (TransformUtils.is90or270(TransformUtils.within360(rotationDegrees))) {
                Size(bufferSize.height, bufferSize.width)
            } else {
                bufferSize
            }
            val sourceRect = RectF(0f, 0f, bufferSize.width.toFloat(), bufferSize.height.toFloat())
            val destRect = RectF(0f, 0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat())
            val transform = TransformUtils.getRectToRect(sourceRect, destRect, rotationDegrees, false)
            val mappedRect = RectF(info.cropRect)
            transform.mapRect(mappedRect)
            // Sorting is needed because a rotating transform can leave left greater than right or
            // top greater than bottom in the mapped rect.
            mappedRect.sort()
            val cropRect = Rect()
            mappedRect.round(cropRect)
            val exifRotation = exifData.getRotation()
            val intermediateMatrix = Matrix(info.sensorToBufferTransform)
            // Post-concatenating appends the rotation after the existing sensor-to-buffer mapping,
            // so the matrix goes from sensor coordinates to the rotated output.
            intermediateMatrix.postConcat(transform)
            val cameraInfo: ServiceCallContinuation = if (image.getImageInfo() is CameraCaptureResultImageInfo) {
                (image.getImageInfo() as CameraCaptureResultImageInfo).cameraCaptureResult
            } else {
                ServiceCallContinuation.EmptyCameraCaptureResult.create()
            }
            image.getFormat()
            return Packet.of(image, exifData, rotatedSize, cropRect, exifRotation, intermediateMatrix, cameraInfo)
        }
        // Fallback for non-JPEG images and quirk devices: the request's crop, rotation and matrix
        // pass through unchanged with the raw buffer size.
        val cropRect = info.cropRect
        val exifRotation = info.rotationDegrees
        val intermediateMatrix = info.sensorToBufferTransform
        val cameraInfo: ServiceCallContinuation = if (image.getImageInfo() is CameraCaptureResultImageInfo) {
            (image.getImageInfo() as CameraCaptureResultImageInfo).cameraCaptureResult
        } else {
            ServiceCallContinuation.EmptyCameraCaptureResult.create()
        }
        val bufferSize = Size(image.width, image.height)
        if (ImageUtil.isJpegFormats(image.getFormat())) {
            Checks.checkNotNull(exifData, "JPEG image must have Exif.")
        }
        return Packet.of(image, exifData, bufferSize, cropRect, exifRotation, intermediateMatrix, cameraInfo)
    }

    /**
     * Reads the chain for the same alias ensureRootKey creates, wrapping key store failures the
     * same way.
     */
    @Throws(CardPointInfoSerializer::class)
    fun getCertificateChain(): Array<Certificate>? {
        return try {
            keyStoreHelper!!.getCertificateChain("ucs_ec_alias_rootKey")
        } catch (e: KeyStoreOperationException) {
            Logger.e("KeyStoreManager", "getCertificateChain failed, ${e.message}")
            throw CardPointInfoSerializer("getCertificateChain failed , exception ${e.message}")
        }
    }

    /**
     * Throws NameNotFoundException when the package is not installed; the result is whatever the
     * package info holds for signatures.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<android.content.pm.Signature>? {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /** convertToPinnedProducts under the name the pinned products load (app.remote.SuspendCallTask case 12) calls it by. */
    fun mapPinnedProducts(dto: PinnedProductsResponse?): PinnedProductsUiModel = convertToPinnedProducts(dto)

    /**
     * A null response or null results gives an empty list; a null product still yields a model
     * with empty strings from orEmpty and values from the orZero and orFalse helpers, and null
     * pictures give an empty list, so no field of the output is null.
     */
    fun convertToPinnedProducts(dto: PinnedProductsResponse?): PinnedProductsUiModel {
        return PinnedProductsUiModel(
            results = dto?.results
                ?.mapTo(ArrayList()) { p ->
                    PinProductUiModel(
                        optionId = MetadataDecoder.orZero(p?.optionId),
                        brand = p?.brand.orEmpty(),
                        modelTitle = p?.modelTitle.orEmpty(),
                        firstPrice = p?.firstPrice.orEmpty(),
                        price = p?.price.orEmpty(),
                        discountInfo = DiscountInfoUiModel(
                            description = p?.discountInfo?.description.orEmpty(),
                            discountedPrice = p?.discountInfo?.discountedPrice.orEmpty(),
                            discountDescription = p?.discountInfo?.discountDescription.orEmpty(),
                        ),
                        pictures = p?.pictures
                            ?.mapTo(ArrayList()) { pic ->
                                PinPictureUiModel(
                                    isDefault = BaseEncoder.orFalse(pic?.isDefault),
                                    largeImage = pic?.largeImage.orEmpty(),
                                    mediumImage = pic?.mediumImage.orEmpty(),
                                    extraMediumImage = pic?.extraMediumImage.orEmpty(),
                                    extraLargeImage = pic?.extraLargeImage.orEmpty(),
                                    smallImage = pic?.smallImage.orEmpty(),
                                    id = MetadataDecoder.orZero(pic?.id),
                                )
                            }
                            ?: ArrayList(),
                        searchOptionSummary = PinSearchOptionSummaryUiModel(
                            avgScoreAsDouble = DoubleParser.orZero(p?.searchOptionSummary?.avgScoreAsDouble),
                            totalCommentCount = IntParser.orZero(p?.searchOptionSummary?.totalCommentCount),
                            avgScore = DoubleParser.orZero(p?.searchOptionSummary?.avgScore),
                            optionId = MetadataDecoder.orZero(p?.searchOptionSummary?.optionId),
                        ),
                        color = p?.color.orEmpty(),
                        optionRef = IntParser.orZero(p?.optionRef),
                        supplierId = MetadataDecoder.orZero(p?.supplierId),
                        productEventInfo = ModelMapper.mapProductEventInfo(p?.productEventInfo),
                        amountInfoUiModel = AmountInfoUiModel(
                            productPrice = p?.amountInfo?.productPrice.orEmpty(),
                            productPriceValue = DoubleParser.orZero(p?.amountInfo?.productPriceValue),
                            discountedPrice = p?.amountInfo?.discountedPrice.orEmpty(),
                            discountedPriceValue = DoubleParser.orZero(p?.amountInfo?.discountedPriceValue),
                            totalProductPrice = p?.amountInfo?.totalProductPrice.orEmpty(),
                            totalProductPriceValue = DoubleParser.orZero(p?.amountInfo?.totalProductPriceValue),
                            totalDiscountedPrice = p?.amountInfo?.totalDiscountedPrice.orEmpty(),
                            totalDiscountedPriceValue = DoubleParser.orZero(p?.amountInfo?.totalDiscountedPriceValue),
                        ),
                    )
                }
                ?: ArrayList(),
        )
    }

    /**
     * No-op: scroll limit events are ignored.
     */
    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    /**
     * No-op: scroll progress is ignored.
     */
    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, delta: Int) {}

    /**
     * Logs success for every completed task without inspecting its result.
     */
    override fun onComplete(task: CompletedTask) {
        Logger.i("AGCCrashFatal", "upload fatal exception success")
    }

    /**
     * Only kind 25 reports a fixed name; all other kinds use the default object string.
     */
    override fun toString(): String = when (kind) {
        25 -> "EmptyConsumer"
        else -> super.toString()
    }
}
