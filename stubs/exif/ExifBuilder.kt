package exif

import androidx.camera.core.impl.CameraCaptureMetaData.FlashState
import androidx.camera.core.impl.utils.ExifData

/**
 * Stand-in for CameraX's EXIF builder in the form the app's capture result writes it: attributes
 * set by tag name (a null value removes the tag), the orientation and the flash state by code. It
 * hands on to the served ExifData.Builder, whose attribute table is [attributes].
 */
class ExifBuilder(val attributes: ExifData.Builder = ExifData.builderForDevice()) {

    fun setAttribute(tag: String, value: String?, attributes: ExifData.Builder) {
        if (value == null) attributes.removeAttribute(tag) else attributes.setAttribute(tag, value)
    }

    fun setOrientationDegrees(degrees: Int) {
        attributes.setOrientationDegrees(degrees)
    }

    /** [code] 1 to 4: unknown, none, ready, fired. */
    fun setFlashState(code: Int) {
        attributes.setFlashState(FlashState.values()[code - 1])
    }

    fun build(): ExifData = attributes.build()
}
