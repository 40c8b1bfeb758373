package cameracompat

import android.hardware.camera2.CameraAccessException
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat

/**
 * Stand-in for CameraX's wrapping of a camera2 access failure: the served
 * CameraAccessExceptionCompat with the platform exception's reason and the exception as its cause.
 */
class CameraAccessFailure(e: CameraAccessException) : CameraAccessExceptionCompat(e.reason, e)
