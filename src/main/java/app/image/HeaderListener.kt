/*
 * Sets up a platform ImageDecoder once the image header gives its real size, reading everything
 * from the owning BitmapDecoder's DecodeContext. SampleSizeCalculator supplies the target
 * dimensions. A target size is applied when the image must shrink, or when EXACT precision is
 * requested. Whether it shrank goes into the shared BooleanRef, which BitmapDecoder copies into
 * DecodeResult.isSampled. The listener then sets the partial-image listener, allocator, memory
 * policy, optional color space and premultiplication from the options.
 */
package app.image

import android.graphics.ColorSpace
import android.graphics.ImageDecoder
import app.events.SampleSizeCalculator
import app.story.ImageDefaults
import app.story.StoryDefaults
import app.util6.BitmapConfigs
import imaging.ConfigHelper
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.size.ScaleMode

class HeaderListener(
    
    private val owner: BitmapDecoder,

    
    private val isSampled: Ref.BooleanRef,
) : ImageDecoder.OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {

        val currentWidth = info.size.width
        val currentHeight = info.size.height

        val s = SampleSizeCalculator.sampleSize(
            currentWidth,
            currentHeight,
            owner.options.size,
            owner.options.scale,
            ConfigHelper.get(owner.options, StoryDefaults.mapSerializer)
        )

        // The result packs the width in the high 32 bits and the height in the low 32 bits.
        val newWidth = (s shr 32).toInt()
        // Masking keeps the low 32 bits; for example, (1000 shl 32) or 750 gives width 1000 and
        // height 750.
        val newHeight = (s and 0xFFFFFFFFL).toInt()

        // Skips resizing when the header reports a zero or negative size, or when the target
        // already equals the source size.
        if (currentWidth > 0 && currentHeight > 0 && (currentWidth != newWidth || currentHeight != newHeight)) {
            val scale = SampleSizeCalculator.scale(
                currentWidth,
                currentHeight,
                newWidth,
                newHeight,
                owner.options.scale
            )
            // For example, a 4000x3000 header with a scale of 0.25 sets this flag to true and
            // targets 1000x750 below.
            isSampled.element = scale < 1.0

            // A scale of 1.0 or more is applied only under EXACT precision, so otherwise images
            // are never enlarged.
            if (isSampled.element || owner.options.precision == ScaleMode.EXACT) {
                decoder.setTargetSize(
                    (currentWidth * scale).roundToInt(),
                    (currentHeight * scale).roundToInt()
                )
            }

        }

        decoder.setOnPartialImageListener(PartialImageListener())

        val bitmap = ImageDefaults.getBitmapConfig(owner.options)
        // Hardware bitmap configs get the hardware allocator, and every other config gets software
        // memory.
        decoder.allocator = when {
            BitmapConfigs.isHardware(bitmap) -> ImageDecoder.ALLOCATOR_HARDWARE
            else -> ImageDecoder.ALLOCATOR_SOFTWARE
        }

        val lowRam: Boolean = ConfigHelper.get(owner.options, ImageDefaults.falseOption)
        decoder.memorySizePolicy = when {
            !lowRam -> ImageDecoder.MEMORY_POLICY_DEFAULT
            else -> ImageDecoder.MEMORY_POLICY_LOW_RAM
        }

        val nullOption: ColorSpace? = ConfigHelper.get(owner.options, ImageDefaults.nullOption)
        if (nullOption != null) {
            decoder.setTargetColorSpace(ConfigHelper.get(owner.options, ImageDefaults.nullOption))
        }

        // Unpremultiplied pixels are required exactly when enabledOption is false.
        decoder.isUnpremultipliedRequired = !ConfigHelper.get(owner.options, ImageDefaults.enabledOption)
    }
}
