// Stand-in for Huawei's crash report store (crash reporting; the SDK is not served), as
// app/support/AppUtils.kt's uploadCrashReports uses it: the folder the reports are kept in (none until
// the app sets it), a report read from its file (a JSON object; one that does not parse is empty and
// so not valid), and the send, which reaches no server: the batch is kept as the last one sent.
package reports

import crashreports.ReportsCallback
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class CrashReport(json: String) : JSONObject(json) {
    fun isValid(): Boolean = length() > 0
}

object ReportLoader {
    @JvmStatic
    fun load(file: File): CrashReport = try {
        CrashReport(file.readText())
    } catch (e: Exception) {
        CrashReport("{}")
    }
}

object ReportStorage {
    /** The folder the reports are kept in, once the app sets it. */
    @Volatile
    var directory: File? = null

    /** The last batch sent, by its name. */
    @Volatile
    var lastSent: Pair<String, JSONArray>? = null
        private set

    @JvmStatic
    fun getReportsDirectory(): File? = directory

    @JvmStatic
    fun sendReports(name: String, reports: JSONArray, callback: ReportsCallback) {
        lastSent = name to reports
    }
}
