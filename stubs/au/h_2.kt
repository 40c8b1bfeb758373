// The core library's bundleOf under the shrinker's name, as app/support/AppUtils.kt builds fragment
// arguments: handed on to androidx.core.os.bundleOf.
@file:Suppress("ClassName")

package au

import android.os.Bundle
import androidx.core.os.bundleOf

object h_2 {
    @JvmStatic
    fun e(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
