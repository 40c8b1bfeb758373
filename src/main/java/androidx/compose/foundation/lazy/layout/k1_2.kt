/*
 * Holds a j1_2 only when the lowercased build fingerprint equals "robolectric", otherwise null.
 */
package androidx.compose.foundation.lazy.layout

import android.os.Build
import java.util.Locale

object k1_2 {

    @JvmField
    val a: j1_2? = if (Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric") {
        j1_2()
    } else {
        null
    }
}
