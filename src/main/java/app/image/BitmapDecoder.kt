/*
 * Decodes an image into a DecodeResult while holding a Semaphore permit, which caps how many
 * decodes run at once. The constructor used fixes state. State 0 hands the work to
 * DecoderOptions.decode inside runInterruptible. Any other state uses the platform ImageDecoder
 * with a HeaderListener, which reads this object's options and records whether the image was
 * downsampled. Both paths release the permit in finally, so a failure or cancellation does not
 * leak it.
 */
package app.image

import android.graphics.ImageDecoder
import app.story.DecodeContext
import imaging.BitmapSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class BitmapDecoder {
    // 0: decodes from an ImageSourceProvider, otherwise from an ImageDecoder.Source.
    val state: Int
    val source: Any
    val options: DecodeContext
    val dispatcher: Semaphore
    /**
     * Holds the DecoderOptions in state 0, or the optional AutoCloseable that is closed once the
     * state-1 decode finishes.
     */
    val imageSource: Any?

    constructor(
        source: ImageDecoder.Source,
        imageSource: AutoCloseable?,
        options: DecodeContext,
        dispatcher: Semaphore
    ) {
        state = 1
        this.source = source
        this.imageSource = imageSource
        
        this.options = options
        this.dispatcher = dispatcher
    }

    constructor(
        source: ImageSourceProvider,
        options: DecodeContext,
        dispatcher: Semaphore,
        decoderOptions: DecoderOptions
    ) {
        state = 0
        this.source = source
        this.options = options
        this.dispatcher = dispatcher
        this.imageSource = decoderOptions
    }

    suspend fun decode(): DecodeResult = when (state) {
        0 -> {
            // Suspends until a permit is free, so decodes beyond the semaphore's limit wait here.
            dispatcher.acquire()
            try {
                runInterruptible {
                    val decoderOptions = imageSource as DecoderOptions
                    decoderOptions.decode(source as ImageSourceProvider, options)
                }
            } finally {
                dispatcher.release()
            }
        }

        else -> {
            dispatcher.acquire()
            try {
                (imageSource as AutoCloseable?).use {
                    // HeaderListener sets this during the header callback, and it stays false when
                    // no downsizing happens.
                    val isSampled = Ref.BooleanRef()
                    val r = ImageDecoder.decodeBitmap(
                        source as ImageDecoder.Source,
                        HeaderListener(this@BitmapDecoder, isSampled)
                    )
                    DecodeResult(image = BitmapSource(r), isSampled = isSampled.element)
                }
            } finally {
                dispatcher.release()
            }
        }
    }
}
