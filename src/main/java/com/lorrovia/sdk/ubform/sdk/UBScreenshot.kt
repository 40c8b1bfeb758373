/*
 * Wraps a screenshot held either as a base64 string or as a content URI, and turns it into a
 * Bitmap or a base64 PNG string on request. For URIs, createBitmapFromUri opens the image twice:
 * first to read only its bounds, then to decode it subsampled toward the screen size. resizeBitmap
 * then fits it to the screen's shorter side and applyRoundedCornersToBitmap masks its corners. The
 * two fields are set once, and the Parcel methods write and read them in a fixed order.
 */
package com.lorrovia.sdk.ubform.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.WindowManager
import com.lorrovia.sdk.ubform.sdk.field.UBScreenshotType
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import java.io.ByteArrayOutputStream

internal open class UBScreenshot : Parcelable {

    /**
     * Either the encoded image itself or a URI string, depending on type.
     */
    private val imageSource: String
    private val type: UBScreenshotType

    internal constructor(imageSource: String, type: UBScreenshotType) : super() {
        this.imageSource = imageSource
        this.type = type
    }

    constructor(source: Parcel) : super() {
        imageSource = source.readString()!!
        // Reads the fields in the same order writeToParcel writes them; the type comes back from
        // its ordinal, so the enum order must match on both sides.
        type = UBScreenshotType.values()[source.readInt()]
    }

    /**
     * Get the base64Encoded representation of the bitmap's URI or directly the String with "BASE64" type
     * @param context the Context to retrieve the bitmap.
     * @return the String base64Encoded
     */
    fun getBase64Encoded(context: Context): String? {
        return when (type) {
            // Base64 sources are returned unchanged, without decoding or resizing.
            UBScreenshotType.BASE64 -> imageSource
            UBScreenshotType.URI ->
                try {
                    ByteArrayOutputStream().use { outputStream ->
                        val uri = Uri.parse(imageSource)
                        // This return exits getBase64Encoded itself with null when the URI yields
                        // no bitmap.
                        val bitmap = createBitmapFromUri(context, uri) ?: return null
                        // The bitmap here is the resized, rounded one; PNG ignores the quality
                        // value and keeps the transparent corners.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                    }
                } catch (exception: Exception) {
                    LoggingUtils.logErrorInternal("Error encoding screenshot to base64. Type:${type.name}, Value:$imageSource")
                    null
                }
        }
    }

    /**
     * Get the [Bitmap] from the [String] if the type is [UBScreenshotType.BASE64] or from the URI using resized
     *
     * @param context the Context to retrieve the bitmap.
     * @return the image [Bitmap] or null if image parameters are not valid
     * @see resizeBitmap
     */
    fun getBitmap(context: Context): Bitmap? {
        val bitmap: Bitmap?
        when (type) {
            UBScreenshotType.BASE64 -> {
                // Base64 sources are decoded at full size, with no resizing or rounded corners,
                // unlike the URI path.
                val decodedBytes = Base64.decode(imageSource, Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            }
            UBScreenshotType.URI -> {
                val uri = Uri.parse(imageSource)
                bitmap = createBitmapFromUri(context, uri)
            }
        }
        return bitmap
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageSource)
        dest.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Get the bitmap of the file with retrieved URI and resize it to fit the device screen size.
     */
    private fun createBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Open the image with retrieved URI
            context.contentResolver.openInputStream(uri).use { inputStream ->
                // First we check the size of the screen
                val displaySize = getPointWithDisplaySize(context)

                // Getting the image size needed to open bitmap
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // With inJustDecodeBounds set, only outWidth and outHeight are filled and the
                // stream is consumed, so a second stream is opened below for the real decode.
                BitmapFactory.decodeStream(inputStream, null, options)

                // Calculate scaling factor
                val scale = getSamplingScale(options, displaySize)
                val adjustedOptions = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                    inSampleSize = scale
                    inScaled = true
                    // With inScaled set, the decode is further scaled by inTargetDensity over
                    // inDensity, the ratio of the screen's shorter side to the image's shorter
                    // side.
                    inDensity = Math.min(options.outWidth, options.outHeight)
                    inTargetDensity = Math.min(displaySize.x, displaySize.y)
                }
                context.contentResolver.openInputStream(uri).use { scaledInputStream ->
                    bitmap = BitmapFactory.decodeStream(scaledInputStream, null, adjustedOptions)
                    // If decoding returns null, the !! throws, the catch below logs it and null is
                    // returned.
                    bitmap = resizeBitmap(bitmap!!, Math.min(displaySize.x, displaySize.y))
                }
            }
        } catch (e: Exception) {
            LoggingUtils.logErrorInternal("Create bitmap from URI exception " + Log.getStackTraceString(e))
        }
        return bitmap
    }

    private fun getPointWithDisplaySize(context: Context): Point {
        val oWindow = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val oDisplay = oWindow.defaultDisplay
        val point = Point()
        oDisplay.getSize(point)

        return point
    }

    /**
     * Picks a power-of-two inSampleSize when either image dimension exceeds the screen height.
     * Example: a 4000x3000 image on a screen 1920 high gives 1920/4000=0.48, whose log base 0.5 is
     * about 1.06, ceiling 2, so the scale is 4; a 2000x1500 image gives about 0.06, ceiling 1,
     * scale 2.
     */
    private fun getSamplingScale(options: BitmapFactory.Options,
                                 displaySize: Point): Int {
        return if (options.outHeight > displaySize.y || options.outWidth > displaySize.y) {
            val maxSize = Math.max(options.outHeight, options.outWidth).toDouble()
            val screenHeight = displaySize.y.toDouble()
            Math.pow(2.0, Math.ceil(Math.log(screenHeight / maxSize) / Math.log(0.5)).toInt().toDouble()).toInt()
        } else {
            1
        }
    }

    private fun resizeBitmap(source: Bitmap, newWidth: Int): Bitmap {
        // The target height keeps the source aspect ratio using integer division: a 1000x750
        // source at width 1080 gives 1080*750/1000=810.
        val thumb = ThumbnailUtils.extractThumbnail(source, newWidth, source.height * newWidth / source.width)
        return applyRoundedCornersToBitmap(thumb)
    }

    private fun applyRoundedCornersToBitmap(bitmap: Bitmap): Bitmap {

        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = 0xFF424242.toInt()
        // An opaque rounded rectangle with a 20-pixel corner radius is drawn first; SRC_IN then
        // keeps the bitmap's pixels only where that shape was drawn, leaving the corners
        // transparent.
        canvas.drawRoundRect(rectF, 20f, 20f, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return result
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UBScreenshot> = object : Parcelable.Creator<UBScreenshot> {
            override fun createFromParcel(source: Parcel): UBScreenshot {
                return UBScreenshot(source)
            }

            override fun newArray(size: Int): Array<UBScreenshot?> {
                return arrayOfNulls(size)
            }
        }
    }

}
