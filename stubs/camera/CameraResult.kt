package camera

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import androidx.camera.core.impl.TagBundle
import exif.ExifBuilder

/**
 * Stand-in for CameraX's capture result interface as the app's merged copy declares it: the
 * capture's focus, exposure and white-balance states, its flash state as a code (1 unknown, 2 none,
 * 3 ready, 4 fired), timestamp, tag bundle and the camera2 result, and the EXIF fields it writes.
 */
interface CameraResult {
    fun getAfState(): AfState

    fun getAeState(): AeState

    fun getAwbState(): AwbState

    fun getFlashState(): Int

    fun getTimestamp(): Long

    fun getTagBundle(): TagBundle

    fun getCaptureResult(): CaptureResult

    /** Writes the flash state; implementations add their capture's own fields after it. */
    fun populateExifData(builder: ExifBuilder) {
        builder.setFlashState(getFlashState())
    }
}
