// Stand-in for Huawei UCS's logger under the shrinker's name (the SDK is not served), as
// app/support/AppUtils.kt's logCredential logs: p writes an info line.
@file:Suppress("ClassName")

package u6

import android.util.Log

object b_2 {
    @JvmStatic
    fun p(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }
}
