/*
 * Decides which camera stream use case values a capture type may carry, and writes the chosen
 * value into a capture config. The two tables are filled only on API 33 and above, so every lookup
 * fails below that level. applyStreamUseCase copies the config only when the value would change.
 * isSupportedUseCaseCombination checks a single type, or a set of shared types, against the
 * tables.
 */
package app.callbacks2

import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk
import f0.p2_2
import f0.r2_2

object StreamUseCaseUtil {
    /**
     * Config option key under which the chosen stream use case is stored as a primitive long.
     */
    @JvmField
    val STREAM_USE_CASE_OPTION = f0.g_2("camera2.streamSpec.streamUseCase", Long::class.javaPrimitiveType!!, null)

    @JvmField
    val supportedUseCases: Map<Long, Set<r2_2>> = buildMap {
        if (Build.VERSION.SDK_INT >= 33) {
            put(4L, setOf(r2_2.PREVIEW, r2_2.METERING_REPEATING, r2_2.IMAGE_ANALYSIS))
            put(1L, setOf(r2_2.PREVIEW, r2_2.METERING_REPEATING, r2_2.IMAGE_ANALYSIS))
            put(2L, setOf(r2_2.IMAGE_CAPTURE))
            put(3L, setOf(r2_2.VIDEO_CAPTURE))
        }
    }

    @JvmField
    val streamSharingUseCases: Map<Long, Set<r2_2>> = buildMap {
        if (Build.VERSION.SDK_INT >= 33) {
            put(4L, setOf(r2_2.PREVIEW, r2_2.IMAGE_CAPTURE, r2_2.VIDEO_CAPTURE))
            put(3L, setOf(r2_2.PREVIEW, r2_2.VIDEO_CAPTURE))
        }
    }

    // Returns null when the config already carries the requested stream use case
    @JvmStatic
    fun applyStreamUseCase(config: f0.r0_2, streamUseCase: Long?): r.b_2? {
        val option = STREAM_USE_CASE_OPTION
        // A config that already has the option with an equal value, null against null included, is
        // left as it is.
        if (config.d(option) && config.f(option) == streamUseCase) {
            return null
        }
        // Otherwise a mutable copy gets the new value, which may be null, and is wrapped together
        // with 26.
        val mutableConfig = f0.j1_2.n(config)
        mutableConfig.w(option, streamUseCase)
        return r.b_2(mutableConfig, 26)
    }

    @JvmStatic
    fun isSupportedUseCaseCombination(captureType: r2_2, streamUseCase: Long, captureTypes: List<r2_2>): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            // Stream sharing needs the listed types to match the table's set in count and
            // membership: 4 with PREVIEW, IMAGE_CAPTURE and VIDEO_CAPTURE passes, while 4 with
            // PREVIEW alone fails on size.
            if (captureType == r2_2.STREAM_SHARING) {
                if (!streamSharingUseCases.containsKey(streamUseCase)) {
                    return false
                }
                val sharedTypes = streamSharingUseCases[streamUseCase]!!
                if (captureTypes.size != sharedTypes.size) {
                    return false
                }
                for (type in captureTypes) {
                    if (!sharedTypes.contains(type)) {
                        return false
                    }
                }
                return true
            }
            if (!supportedUseCases.containsKey(streamUseCase)) {
                return false
            }
            // A single type only needs to appear in the set: PREVIEW with 1 gives true, and
            // VIDEO_CAPTURE with 4 gives false.
            return supportedUseCases[streamUseCase]!!.contains(captureType)
        }
        return false
    }

    @JvmStatic
    fun needsPreviewExposureQuirk(config: f0.r0_2, captureType: r2_2): Boolean {
        // A true W2 flag rules the quirk out at once.
        val flag = config.b(p2_2.W2, false)!!
        if (!flag) {
            val option = f0.y0_2.b
            if (config.d(option)) {
                val mode = (config.f(option)!! as Number).toInt()
                when (captureType.ordinal) {
                    // Only ordinal 0 with mode 2 returns true; every other path ends with false.
                    0 -> if (mode == 2) {
                        return true
                    }
                    3 -> v.a.a.c(PreviewUnderExposureQuirk::class.java)
                }
            }
        }
        return false
    }
}
