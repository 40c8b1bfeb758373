package v70

import android.os.Bundle

/** Learns of an app exception event that the crash reporter records (its parameters). */
interface SurfaceListener {
    fun onAppExceptionEvent(bundle: Bundle?)
}
