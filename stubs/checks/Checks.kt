// Stand-in for media3's argument check (androidx.media3.common.util.Assertions.checkArgument, whose
// message the shrinker put first) as app.editor.AddressRepository checks a caption format with it.
package checks

import androidx.media3.common.util.Assertions

object Checks {
    @JvmStatic
    fun require(message: String, condition: Boolean) {
        Assertions.checkArgument(condition, message)
    }
}
