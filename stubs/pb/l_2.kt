// Stand-in for Coil 3's internal set of bitmap configs a transformation may keep (the shrinker
// named it pb.l_2; Coil keeps it internal).
package pb

import android.graphics.Bitmap
import android.os.Build

object l_2 {
    @JvmField
    val a: Set<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
        setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    } else {
        setOf(Bitmap.Config.ARGB_8888)
    }
}
