// Stand-in for Coil 3's internal bitmap helpers (the shrinker named them ut.c_2; Coil keeps them
// internal): d tells whether a config is a hardware bitmap config.
package ut

import android.graphics.Bitmap
import android.os.Build

object c_2 {
    @JvmStatic
    fun d(config: Bitmap.Config?): Boolean =
        Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
