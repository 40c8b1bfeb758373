// Stand-in for the barcode decoder: ML Kit's barcode scanner (the barcode screen's injected
// barcodeScanner, under the name the app's Hilt graph gives its type), whose model runs in Google
// Play services on the phone and is not on this machine. It reads the code off a camera frame's
// brightness plane with ZXing (served) and hands it on as ML Kit's Barcode through a Task, as the
// scanner's process does; a frame with no code gives an empty list.
package sync

import android.graphics.Point
import android.graphics.Rect
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.Closeable
import javax.inject.Inject

class ListSyncState @Inject constructor() : Closeable {

    /** The codes read off [frame] (its first plane holds the brightness of each pixel). */
    fun process(frame: ImageProxy): Task<List<Barcode>> {
        val plane = frame.planes[0]
        val brightness = plane.buffer.duplicate().let { ByteArray(it.remaining()).also(it::get) }
        val source = PlanarYUVLuminanceSource(brightness, plane.rowStride, frame.height, 0, 0, frame.width, frame.height, false)
        val code = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: NotFoundException) {
            null
        }
        return Tasks.forResult(listOfNotNull(code?.let { Barcode(Code(it)) }))
    }

    override fun close() = Unit

    /** A code read, as ML Kit's Barcode reads it: only its value is known. */
    private class Code(private val value: String) : BarcodeSource {
        override fun getFormat(): Int = Barcode.FORMAT_UNKNOWN
        override fun getValueType(): Int = Barcode.TYPE_UNKNOWN
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = value
        override fun getRawValue(): String = value
        override fun getRawBytes(): ByteArray = value.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }
}
