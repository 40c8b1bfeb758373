/*
 * Combines typeface loading with unrelated static helpers. The instance methods copy a font from a
 * stream or a resource into a temp file, build a Typeface from that file and delete the file
 * afterwards. They also score FontInfo candidates against a requested style, while subclasses
 * supply the family-XML and FontInfo paths. The companion holds shared volatile state, polymorphic
 * serializer lookups that throw when no subtype matches, bit helpers and response-to-domain
 * mappers. It also has a grid sampler that projects each cell centre through a perspective mapping
 * and reads the image pixel under it.
 */
package app.fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.payment.PaymentResponse
import kotlinx.serialization.encoding.CompositeDecoder as Decoder
import domain.AccountResult
import domain.ItemList
import domain.ListItem
import domain.PaymentResult
import dto.ItemListResponse
import kotlinx.serialization.encoding.Encoder
import com.google.zxing.NotFoundException as NotFoundError
import androidx.core.provider.FontsContractCompat.FontInfo
import androidx.core.graphics.TypefaceCompatUtil as FontFileUtils
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyEntry
import com.google.zxing.common.BitMatrix as BitGrid
import matrix.PerspectiveMapping
import parse.ValueParser
import kotlinx.serialization.internal.AbstractPolymorphicSerializer as PolymorphicSerializer
import polymorphic.throwSubtypeNotRegistered
import kotlinx.serialization.DeserializationStrategy as DecodingStrategy
import kotlinx.serialization.SerializationStrategy as EncodingStrategy
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Class to load the typeface for the font.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
abstract class TypefaceLoader {

    constructor() {
        // Allocated but never kept.
        ConcurrentHashMap<Any, Any>()
    }

    constructor(ignored: Int)

    /**
     * The base version always throws, so only an override can serve this call.
     */
    open fun createFromFontInfoWithFallback(
        context: Context,
        fonts: List<*>,
        style: Int
    ): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createTypefaceFromStream(context: Context, inputStream: InputStream?): Typeface? {
        // If no temp file can be had, this returns null before anything is copied or deleted.
        val tempFile = FontFileUtils.getTempFile(context) ?: return null

        return try {
            // A null stream or a failed copy returns null, but the finally block still deletes the
            // temp file.
            if (inputStream == null || !FontFileUtils.copyToFile(tempFile, inputStream)) return null
            Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            // An unreadable font file yields no typeface.
            null
        } finally {
            // Delete the temp file.
            tempFile.delete()
        }
    }

    open fun createTypefaceFromResource(
        context: Context,
        resources: Resources,
        id: Int,
        name: String?,
        style: Int
    ): Typeface? {
        // Follows the same temp-file flow as createTypefaceFromStream, with the font bytes copied
        // from the resource id instead.
        val tageFile = FontFileUtils.getTempFile(context) ?: return null
        return try {
            if (!FontFileUtils.copyToFile(tageFile, resources, id)) {
                return null
            }
            Typeface.createFromFile(tageFile.path)
        } catch (e: RuntimeException) {
            null
        } finally {
            // Delete the cache file
            tageFile.delete()
        }
    }

    /**
     * Picks the best match for the style from the list of font file blobs a.k.a. [FontInfo]. Returns null if the list
     * of FontInfo is empty.
     */
    open fun findBestMatch(fonts: Array<FontInfo>, style: Int): FontInfo? {
        // Bold maps to weight 700 and everything else to 400; italic is matched separately.
        val targetWeight = if ((style and Typeface.BOLD) == 0) {
            400
        } else {
            700
        }
        val targetItalic = (style and Typeface.ITALIC) != 0
        var bestMatch: FontInfo? = null
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double and an italic mismatch adds 1, so weight dominates.
            // For BOLD (target 700, upright), a 700 italic font scores 1 and a 600 upright font
            // scores 200.
            val score = kotlin.math.abs(font.weight - targetWeight) * 2 + if (font.isItalic == targetItalic) 0 else 1
            // The strict comparison keeps the earlier font on ties, and an empty array leaves
            // bestMatch null.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font
                bestScore = score
            }
        }
        return bestMatch
    }

    abstract fun createFromResourcesFamilyXml(
        context: Context,
        entry: FontFamilyEntry,
        resources: Resources,
        index: Int
    ): Typeface?

    abstract fun createTypefaceFromFontInfo(
        context: Context,
        fonts: Array<FontInfo>?,
        style: Int
    ): Typeface?

    companion object {
        // Marked volatile so that a write made on one thread is seen by readers on other threads.
        @JvmField
        @Volatile
        var state: LoaderState? = null

        const val DEFAULT_FLAGS = 0
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STYLE = 0

        // Throws through throwSubtypeNotRegistered when no serializer is found for className,
        // which may itself be null.
        @JvmStatic
        fun <T : Any> PolymorphicSerializer<T>.findDecodingStrategy(
            decoder: Decoder,
            className: String?
        ): DecodingStrategy<T> =
            findPolymorphicSerializerOrNull(decoder, className) ?: throwSubtypeNotRegistered(className, baseClass)

        @JvmStatic
        fun <T : Any> PolymorphicSerializer<T>.findEncodingStrategy(
            encoder: Encoder,
            value: T
        ): EncodingStrategy<T> =
            findPolymorphicSerializerOrNull(encoder, value) ?: run {
                // simpleName is null for anonymous classes, so the class's toString is used in the
                // error instead.
                val subClass = value::class
                throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
            }

        @JvmStatic
        fun indexOfType(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        @JvmStatic
        fun extractFiveBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

        @JvmStatic
        fun toItemList(response: ItemListResponse?): ItemList {
            // A null response or a null item list gives an empty ItemList. A missing key, title,
            // description or note becomes an empty string, and each item's raw value goes through
            // ValueParser.toLong.
            val items = response?.items?.map { item ->
                val key = item?.key ?: ""
                val value = ValueParser.toLong(item?.rawValue)
                ListItem(key, item?.title ?: "", item?.description ?: "", item?.note ?: "", value)
            } ?: emptyList()
            return ItemList(items)
        }

        // Arguments are positional, so the field order must follow AccountResult's constructor.
        @JvmStatic
        fun toAccountResult(response: GeneralAccountResponse): AccountResult =
            AccountResult(
                response.retrievalReferenceNumber,
                response.responseCode,
                response.description,
                response.token
            )

        // Copies fields in PaymentResult's positional order; the three url fields fall back to
        // empty strings when they are null.
        @JvmStatic
        fun toPaymentResult(response: PaymentResponse): PaymentResult =
            PaymentResult(
                response.responseCode,
                response.description,
                response.token,
                response.retrievalReferenceNumber,
                response.maskedNumber,
                response.terminalGroupId,
                response.url3d ?: "",
                response.url3dSuccess ?: "",
                response.url3dFail ?: ""
            )

        // Builds a dimensionX by dimensionY grid by sampling one image pixel per cell;
        // non-positive dimensions throw NotFoundError before any work is done.
        @JvmStatic
        @Throws(NotFoundError::class)
        fun sampleGrid(
            image: BitGrid,
            dimensionX: Int,
            dimensionY: Int,
            transform: PerspectiveMapping
        ): BitGrid {
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundError.getNotFoundInstance()
            }
            val bits = BitGrid(dimensionX, dimensionY)
            val max = dimensionX * 2
            // Holds one row as interleaved x, y pairs, so a dimensionX of 3 needs 6 floats.
            val points = FloatArray(max)
            for (y in 0 until dimensionY) {
                val rowCenter = y + 0.5f
                for (x in 0 until max step 2) {
                    // Each pair starts at the cell centre; for example, cell 2 of row 0 is (2.5,
                    // 0.5).
                    points[x] = x / 2 + 0.5f
                    points[x + 1] = rowCenter
                }

                val a11 = transform.a11
                val a12 = transform.a12
                val a13 = transform.a13
                val a21 = transform.a21
                val a22 = transform.a22
                val a23 = transform.a23
                val a31 = transform.a31
                val a32 = transform.a32
                val a33 = transform.a33
                val last = max - 1
                for (i in 0 until last step 2) {
                    val px = points[i]
                    val py = points[i + 1]
                    // Applies the projective mapping x' = (a11 x + a21 y + a31) / (a13 x + a23 y +
                    // a33), and likewise y' with a12, a22 and a32, with both sharing this
                    // denominator.
                    val denominator = a23 * py + a13 * px + a33
                    points[i] = (a21 * py + a11 * px + a31) / denominator
                    points[i + 1] = (py * a22 + px * a12 + a32) / denominator
                }

                // Points lying one pixel outside the image are moved onto its border,
                // scanning from the start until a point needs no change.
                val width = image.width
                val height = image.height
                var nudged = true
                var offset = 0
                // Coordinates are truncated with toInt, so only a value that truncates to -1 (such
                // as -1.5) or to exactly width or height is nudged, while anything further out
                // throws NotFoundError. A point nudged only in y still keeps the scan going.
                while (offset < last && nudged) {
                    val px = points[offset].toInt()
                    val py = points[offset + 1].toInt()
                    if (px < -1 || px > width || py < -1 || py > height) {
                        throw NotFoundError.getNotFoundInstance()
                    }
                    if (px == -1) {
                        points[offset] = 0.0f
                        nudged = true
                    } else if (px != width) {
                        nudged = false
                    } else {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (py == -1) {
                        points[offset + 1] = 0.0f
                        nudged = true
                    } else if (py == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset += 2
                }

                // The same from the end.
                nudged = true
                // Starts at the last pair, whose x index is max - 2.
                offset = max - 2
                while (offset >= 0 && nudged) {
                    val px = points[offset].toInt()
                    val py = points[offset + 1].toInt()
                    if (px < -1 || px > width || py < -1 || py > height) {
                        throw NotFoundError.getNotFoundInstance()
                    }
                    if (px == -1) {
                        points[offset] = 0.0f
                        nudged = true
                    } else if (px != width) {
                        nudged = false
                    } else {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (py == -1) {
                        points[offset + 1] = 0.0f
                        nudged = true
                    } else if (py == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset -= 2
                }

                for (x in 0 until max step 2) {
                    // Interior points are not range-checked above, so an out-of-bounds read here
                    // is turned into NotFoundError.
                    try {
                        if (image.get(points[x].toInt(), points[x + 1].toInt())) {
                            // The cell column is x / 2 because points holds pairs.
                            bits.set(x / 2, y)
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        throw NotFoundError.getNotFoundInstance()
                    }
                }
            }
            return bits
        }
    }
}
