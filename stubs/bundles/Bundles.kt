// Stand-in for androidx.core's bundleOf under the shrinker's name: a Bundle of the given pairs
// (unset slots of the array are skipped), handing on to the served bundleOf.
package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

object Bundles {
    @JvmStatic
    fun of(pairs: Array<Pair<String, Any?>?>): Bundle = bundleOf(*pairs.filterNotNull().toTypedArray())
}
