/*
 * Dims the whole view with translucent black and cuts a rounded hole at bounds so one detected
 * object stays clear. Drawing goes to an offscreen bitmap, where DST_OUT erases the hole from the
 * dim layer only, and the bitmap is then copied onto the view. contentSize tracks the laid-out
 * size, and detectedObjectNo is written by the product markers' focus handlers.
 */
package app.detection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import app.image4.ImageCoordinates
import app.selectproduct.Dimension
import com.lcw.widget.LcwView

class DetectionOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LcwView(context, attrs, defStyle) {

    lateinit var contentSize     : Dimension
    lateinit var bounds          : ImageCoordinates
    lateinit var paint           : Paint

    var detectedObjectNo         : Int = 0

    /**
     * The select-product screen's form: the overlay of detected object [detectedObjectNo] cut out
     * at [bounds], dimming the whole view (its size once laid out).
     */
    constructor(context: Context, detectedObjectNo: Int, bounds: ImageCoordinates) : this(context) {
        this.detectedObjectNo = detectedObjectNo
        this.bounds = bounds
        paint = Paint()
        contentSize = Dimension(0, 0)
        // contentSize stays 0x0 until the first layout change, so the dim rectangle is empty
        // before then.
        addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> contentSize = Dimension(view.width, view.height) }
    }

    override fun onDraw(canvas: Canvas) {

        val bitmap:Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val notCroppedCanvas = Canvas(bitmap)

        paint.run{
            color = Color.BLACK
            // 153 of 255 is 60 percent opacity.
            alpha = 153
            notCroppedCanvas.drawRect(0f, 0f, contentSize.width.toFloat(), contentSize.height.toFloat(), this)
        }

        // Corner radius of 3dp; at density 2 this is 6 pixels.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            this.resources.displayMetrics
        )

        val path = Path().apply {
            addRoundRect(RectF(bounds.x1.toFloat(), bounds.y1.toFloat(), bounds.x2.toFloat(), bounds.y2.toFloat()), px, px, Path.Direction.CW)
        }

        paint.run{
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            alpha = 255
            notCroppedCanvas.drawPath(path, this)
        }

        canvas.drawBitmap(bitmap, 0f, 0f, null)
        // Cleared because the paint is reused, and the next draw's dim rectangle would otherwise
        // erase instead of paint.
        paint.xfermode = null

    }


}
