// Stand-ins for the barcode scanner library's capture manager state and decoded result, as
// SwitchRunnable kind 25 reads them to return the scan to the caller: the capture activity, whether
// the image's path is returned, the decoded zxing result and the camera frame it was read from.
package app.scanner

import com.google.zxing.Result
import com.journeyapps.barcodescanner.CaptureActivity

class ScanActivityState(val activity: CaptureActivity, val returnImagePath: Boolean) {
    fun finishScan() {
        activity.finish()
    }
}

class ScanResultHolder(val result: Result, val sourceData: SourceData) {
    /** A camera frame: its raw image, the image's format (ImageFormat) and its rotation in degrees. */
    class SourceData(val image: RawImage, val imageFormat: Int, val rotation: Int)

    class RawImage(val data: ByteArray, val width: Int, val height: Int)
}
