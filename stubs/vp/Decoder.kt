// Stand-in for AppGallery Connect's Base64 decoder (no registry serves the SDK; the shrinker named
// it vp.Decoder); a malformed text throws IllegalArgumentException, as its caller expects.
package vp

import android.util.Base64

object Decoder {
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
