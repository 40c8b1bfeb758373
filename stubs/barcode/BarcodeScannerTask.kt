// Stand-ins for ML Kit's barcode scanner task and its options' log record as
// app.tasks2.DispatchRunnable kind 3 closes the detector when the last task releases it: the
// detector, whether the thick (bundled) client runs, the event logger and the scanner's options.
package barcode

import com.google.android.gms.internal.mlkit_vision_barcode.zzvx
import com.google.android.gms.internal.mlkit_vision_barcode.zzvz
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import mlresource.TaskResource

class BarcodeScannerTask(
    val detector: Detector,
    val isThick: Boolean,
    val logger: zzwp,
    val options: BarcodeScannerOptions,
) : TaskResource() {
    /** The native detector; zzb releases it. */
    fun interface Detector {
        fun zzb()
    }

    companion object {
        @JvmStatic
        var closed = false
    }
}

object BarcodeOptionsMapper {
    /** The options' log record (the formats are not recorded). */
    fun toProto(options: BarcodeScannerOptions): zzvz = zzvx().zzc()
}
