package barcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** Side of the square QR bitmap, in pixels. */
private const val QR_SIZE = 512

/** Encodes [data] as a square QR code bitmap; throws when zxing cannot encode it. */
fun createQrBitmap(data: String): Bitmap =
    BarcodeEncoder().encodeBitmap(data, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
