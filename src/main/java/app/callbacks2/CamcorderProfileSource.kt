package app.callbacks2

import android.media.CamcorderProfile

/** Answers whether a camera has a recording profile of a quality, and gives that profile. */
interface CamcorderProfileSource {
    fun hasCamcorderProfile(cameraId: Int, quality: Int): Boolean

    fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile
}
