// Stand-in for AppGallery Connect's Base64 helper (under the shrinker's names), which no registry
// serves: it hands on to Android's Base64.
package crypto

import android.util.Base64

object Base64Util {
    @JvmStatic
    fun decode(value: String): ByteArray = Base64.decode(value, Base64.DEFAULT)
}
