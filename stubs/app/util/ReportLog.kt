// Stand-in for the Huawei security SDK's report log under an app name, as app.misc.HolderAdapter
// logs its reporter's settings: to the platform log.
package app.util

import android.util.Log

object ReportLog {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
