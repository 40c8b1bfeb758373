/*
 * Draws the root layout into a small bitmap aligned with the target view and blurs it in place
 * with RenderScript. The constructor calls updateSize with the measured size, and updateSize must
 * see a non-empty size to set ready, which blurContent checks. setPreDrawEnabled hooks
 * BlurPreDrawListener to the root's tree observer so that blurContent runs before each draw. The
 * blur step then reuses the holder's output allocation for as long as the bitmap size stays the
 * same.
 */
package blur

import android.graphics.Bitmap
import android.graphics.Canvas as BitmapCanvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.widget.RelativeLayout
import kotlin.math.ceil

class BlurView(
    val target: StyledCustomView,
    private val root: RelativeLayout,
    private var downsampleFactor: Int
) {

    private var blurRadius = 16f
    private var content: BitmapCanvas? = null
    private var bitmapBlurred: Bitmap? = null
    private var renderScriptHolder = lazy { RenderScriptHolder(root.context) }
    private var parentLocation = IntArray(2)
    private var viewLocation = IntArray(2)
    private var ready: Boolean = false
    private val preDrawListener = BlurPreDrawListener(this)
    private var enabled: Boolean = true
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        updateSize(target.measuredWidth, target.measuredHeight)
    }

    fun updateSize(width: Int, height: Int) {
        // Initialize the RenderScript holder before the bitmap is sized
        val rsHolder =
            renderScriptHolder.value
        // A zero width or height gives 0 here, so the target stops drawing and no bitmap is made.
        val vh = ceil(height.toFloat() / 8f).toInt()
        val vw = ceil(width.toFloat() / 8f).toInt()

        if (vh == 0 || vw == 0) {
            target.setWillNotDraw(true)
            return
        }
        target.setWillNotDraw(false)


        // Round the downsampled width up to a multiple of 64
        var downSampledWidth = (ceil(width.toFloat() / 8f)).toInt()
        // Example: width 1000 gives 125, and 125 % 64 = 61, so 125 - 61 + 64 = 128. Height 800
        // then gives ceil(800 / 7.8125) = 103, which keeps the aspect ratio.
        if (downSampledWidth % 64 != 0)
            downSampledWidth = downSampledWidth - downSampledWidth % 64 + 64

        val downSampledHeight = ceil(height.toFloat() / (width.toFloat() / downSampledWidth)).toInt()

        bitmapBlurred = Bitmap.createBitmap(downSampledWidth, downSampledHeight, Bitmap.Config.ARGB_8888)
        content = bitmapBlurred?.let { BitmapCanvas(it) }
        ready = true
    }


    fun setPreDrawEnabled(enable: Boolean) {
        // Removing first keeps the listener from being registered twice when enable is passed
        // repeatedly.
        root.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        if (enable) {
            root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }
    }

    fun blurContent() {
        if (!enabled || !ready) return

        content?.apply {
            // Clearing the bitmap and pairing save with restore start each frame from an empty,
            // untransformed bitmap, so transforms do not pile up across frames.
            bitmapBlurred?.eraseColor(0)
            save()

            root.getLocationOnScreen(parentLocation)
            target.getLocationOnScreen(viewLocation)
            val left = viewLocation[0] - parentLocation[0]
            val top = viewLocation[1] - parentLocation[1]

            // This is the ratio of view size to bitmap size, for example 1000 / 128 = 7.8125.
            // Translating by the negative offset divided by it, then scaling by its inverse, maps
            // the target's area of root onto the bitmap.
            val heightScaleFactor =
                target.height.toFloat() / bitmapBlurred!!.height

            val widthScaleFactor = target.width.toFloat() / bitmapBlurred!!.width


            val translateX = -left / widthScaleFactor
            val translateY = -top / heightScaleFactor
            content?.translate(translateX, translateY)
            content?.scale(1 / widthScaleFactor, 1 / heightScaleFactor)
            root.draw(this)
            restore()
            bitmapBlurred = blur(bitmapBlurred, blurRadius)
        }
    }



    fun blur(bitmap: Bitmap?, blurRadius: Float): Bitmap? {
        bitmap ?: return bitmap
        val rsHolder =
            renderScriptHolder.value

        // Allocate memory for Renderscript to work with
        val tmpIn = rsHolder.let { Allocation.createFromBitmap(it.renderScript, bitmap) }

        // Resize allocation if needed
        if (bitmap.height !=  rsHolder.cachedHeight || bitmap.width !=  rsHolder.cachedWidth) {
            // The output allocation is rebuilt only when the size changes, and the holder's
            // initial -1 dimensions force this on the first call. The input allocation is made and
            // destroyed on every call.
            rsHolder.outputAllocation?.destroy()
            rsHolder.outputAllocation =
                Allocation.createTyped( rsHolder.renderScript, tmpIn.type)
            rsHolder.cachedWidth = bitmap.width
            rsHolder.cachedHeight = bitmap.height
        }

        // Do the work, the result is stored in outputAllocation
        val blurScript = rsHolder.blurScript
        blurScript.setRadius(blurRadius)
        blurScript.setInput(tmpIn)
        blurScript.forEach( rsHolder.outputAllocation)

        // Copy the output
         rsHolder.outputAllocation?.copyTo(bitmap)
        tmpIn.destroy()
        return bitmap
    }

}
