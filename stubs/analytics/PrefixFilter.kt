// Stand-in for the Facebook SDK's instrument report file filter under an app name: it picks the
// report files of one kind (10: crash shield reports, 2: error reports, else crash reports) by
// their name's prefix.
package analytics

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

class PrefixFilter(private val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        val prefix = when (kind) {
            10 -> InstrumentUtility.CRASH_SHIELD_PREFIX
            2 -> InstrumentUtility.ERROR_REPORT_PREFIX
            else -> InstrumentUtility.CRASH_REPORT_PREFIX
        }
        return name.startsWith(prefix) && name.endsWith(".json")
    }
}
