/*
 * Groups unrelated Android helpers. One composable renders an image with an ImageLoader that is
 * created once and shared through the AtomicReference in ServiceCallContinuation. The others find
 * an activity's root view under the crash shield, guess from Build strings whether the device is
 * an emulator, and read camera flash availability, turning every failure into false. The rest pass
 * fragment results through the parent FragmentManager and stretch or shrink float rows to exactly
 * 256 rows.
 */
@file:JvmName("CommonUtilsKt")

package app.support3

import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u_2
import androidx.compose.runtime.w2_2
import androidx.datastore.preferences.protobuf.q1_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.u0_2
import app.accessibility.ObserveFilterLambda
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.media4.MediaHostHolder
import app.media4.MultiHandler
import camerastate.CameraCharacteristicsHolder
import cameracompat.CharacteristicsReader
import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePainter
import coil3.compose.LocalAsyncImageModelEqualityDelegate
import imagemodel.ImageModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.BufferUnderflowException
import java.util.concurrent.atomic.AtomicReference
import logging.DebugLog
import quirks.DeviceQuirkRegistry
import scaling.ScaleModes
import servicecall.CategoryClickAction
import servicecall.EditCollectionBottomSheet
import servicecall.ServiceCallContinuation

/** Tag class identifying this file's functions to the crash reporter (the file's own class is CommonUtilsKt, its Java callers' name). */
private object CommonUtilsTag

/**
 * Volatile, so a write on one thread is seen by reads on other threads; no function in this file
 * reads or writes these fields.
 */
@Volatile var hostInstance: MultiHandler? = null

@Volatile
var hostHolder: MediaHostHolder? = null

const val hostOption: Int = 0

const val privacyModeLevel: Int = 0

const val inAppBuyHunterOptions: Int = 0

const val privacyModeRange: Int = 0

/**
 * Reads the Context from the composition, makes sure one shared ImageLoader is published
 * in ServiceCallContinuation.ref, and renders title as an ImageModel using that connection.
 */
fun renderWithContext(title: String, renderState: Modifier, composer: Composer, changed: Int) {
    val style: Alignment = Alignment.Center
    val localContext: w2_2 = ObserveFilterLambda.localContext
    val composerImpl = composer as u_2
    val context = composerImpl.j(localContext) as Context
    val ref = ServiceCallContinuation.ref as AtomicReference<Any?>
    val current = ref.get()
    var created: ImageLoader? = null
    var connection: ImageLoader? = current as? ImageLoader
    if (connection == null) {
        // Lazily creates the shared connection and publishes it atomically.
        outer@ while (true) {
            // Each pass re-reads the reference and adopts a loader another thread already stored;
            // otherwise this call builds its own loader, at most once, because created survives
            // retries.
            val observed = ref.get()
            val previous: ImageLoader?
            if (observed is ImageLoader) {
                previous = created
                created = observed
            } else {
                if (created == null) {
                    context.applicationContext
                    CategoryClickAction.instance
                    created = EditCollectionBottomSheet.create(context)
                }
                previous = created
            }
            // When observed is already a loader, the swap stores the same value and only confirms
            // that nothing changed; the attempt repeats only while the reference still holds
            // observed.
            do {
                if (ref.compareAndSet(observed, created)) {
                    connection = created
                    break@outer
                }
            } while (ref.get() === observed)
            // Undoes the adoption of another thread's loader, so a loader this call built earlier
            // is kept for the next pass.
            created = previous
        }
    }
    // Only bits 0x380 of changed reach the flags passed below; for example, changed = 0x80 gives
    // dirtyFlags = 0x180086 and a final argument of 0x1800B0.
    val dirtyFlags = (((changed shl 3) and 0x1c00) or 0xc00030) shr 3
    q1_2.a(
        ImageModel(title, composerImpl.j(LocalAsyncImageModelEqualityDelegate) as AsyncImageModelEqualityDelegate, connection),
        renderState,
        AsyncImagePainter.DefaultTransform,
        style,
        ScaleModes.defaultMode,
        composerImpl,
        (dirtyFlags and 0x380) or 0x180030,
        0
    )
}

fun getRootView2(activity: Activity?): View? {
    // Once the crash shield has recorded a crash for this file, the function always returns null.
    if (CrashShieldHandler.isObjectCrashing(CommonUtilsTag::class.java)) return null
    return try {
        if (activity == null) return null
        return activity.window?.decorView?.rootView
    } catch (e: Exception) {
        null
    } catch (e: Throwable) {
        CrashShieldHandler.handleThrowable(e, CommonUtilsTag::class.java)
        return null
    }
}

/**
 * True when any single check matches, such as a FINGERPRINT starting with generic; the BRAND and
 * DEVICE check needs both of them to start with generic.
 */
fun isEmulator(): Boolean {
    return (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk" == Build.PRODUCT)
}

fun isFlashAvailable(characteristics: CameraCharacteristicsHolder): Boolean {
    var flashAvailable: Boolean?
    try {
        // Only a BufferUnderflowException from this read is caught and turned into false; any
        // other exception reaches the caller.
        flashAvailable =
            (characteristics.impl as CharacteristicsReader).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
    } catch (exception: BufferUnderflowException) {
        // The quirk lookup only picks the log level, debug for registered devices and error
        // otherwise; the result is false either way.
        if (DeviceQuirkRegistry.quirks.get(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {

            DebugLog.debug(
                "FlashAvailability",
                String.format(
                    "Device is known to throw an exception while "
                            + "checking flash availability. Flash is not available. [Manufacturer: %s,"
                            + " Model: %s, API Level: %d].",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.SDK_INT
                )
            )
        } else {

            DebugLog.error(
                "FlashAvailability",
                String.format(
                    "Exception thrown while checking for flash availability on device not "
                            + "known to throw exceptions during this check. Please file an issue at "
                            + "https://issuetracker.google.com/issues/new?component=618491&template=1257717 with "
                            + "this error message [Manufacturer: %s, Model: %s, API Level: %d].\n"
                            + "Flash is not available.", Build.MANUFACTURER, Build.MODEL,
                    Build.VERSION.SDK_INT
                ), exception
            )
        }
        flashAvailable = false
    }
    // A null read means the key was absent; it is logged here and turned into false by the return
    // below.
    if (flashAvailable == null) {
        DebugLog.warn(
            "FlashAvailability",
            "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
        )
    }
    return flashAvailable ?: false
}

fun setFragmentResult(
    bundle: Bundle,
    fragment: Fragment,
    requestKey: String
) {
    // FragmentManager.setFragmentResult, inlined here by the shrinker: a started listener of the key
    // gets the bundle at once, else it is kept until one is.
    fragment.parentFragmentManager.setFragmentResult(requestKey, bundle)
}

/**
 * With the fragment as lifecycle owner, results arrive only while it is at least started, and the
 * registration ends when it is destroyed; registering the same key again replaces the earlier
 * listener.
 */
fun setFragmentResultListener(fragment: Fragment, s: String, listener: Function2<*, *, *>) {
    fragment.parentFragmentManager.setFragmentResultListener(s, fragment, u0_2(listener))
}

fun resampleFloatRows(list: ArrayList<FloatArray>): ArrayList<FloatArray> {
    // The lambda runs only for a non-empty list, so list[0] is not read for an empty one; each
    // copy is sized by the first row, so a longer later row makes arraycopy throw.
    val matrix = Array(list.size) { FloatArray(list[0].size) }
    for (row in list.indices) {
        System.arraycopy(list[row], 0, matrix[row], 0, list[row].size)
    }
    if (matrix.isEmpty()) return list
    val target = Array(256) { FloatArray(matrix[0].size) }
    // For 512 rows, ratio and delta are both 2.0, and each step advances two input rows.
    val ratio: Float = matrix.size.toFloat() / 256f

    val delta: Double = BigDecimal(ratio.toDouble()).setScale(2, RoundingMode.HALF_UP).toDouble()
    // Output row 0 copies input row 0, and row 255 takes the last input row; with 512 rows, each
    // row z from 1 to 254 is the mean of input rows 2z-2 and 2z.
    for (j in matrix[0].indices) {
        var k = 0
        var z = 0
        while (k < matrix.size) {
            // If k passes the last input row before z reaches 255, the remaining output rows keep
            // their 0 fill.
            if (z == 255) {
                target[z][j] = matrix[matrix.size - 1][j]
                break
            }
            if (k == 0) {
                target[z][j] = matrix[k][j]
                z++
                k += Math.round(delta).toInt()
                continue
            }
            val der: Double = (delta * Math.round(delta).toInt()) / 2.0
            // Guards the division: a divisor below 1e-6 makes the cell 0.
            if (Math.abs(der) >= 1E-6) {
                target[z][j] =
                    (((matrix[k][j] - matrix[k - Math.round(delta).toInt()][j]) / der) + matrix[k - Math.round(
                        delta
                    ).toInt()][j]).toFloat()
            } else {
                target[z][j] = 0F
            }
            k += Math.round(delta).toInt()
            z++
        }
    }

    // The result is a new list of new arrays; the input list and its rows are left unchanged.
    val result: ArrayList<FloatArray> = ArrayList(256)
    for (row in target.indices) {
        result.add(target[row])
    }
    return result
}
