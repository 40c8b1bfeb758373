// Stand-in for Huawei's crash report helpers (crash reporting; the SDK is not served), as
// app/support/AppUtils.kt's uploadCrashReports uses them: the order reports are sent in (newest first,
// by their "time"), and the callback of a send with the reports it concerns.
package crashreports

import reports.CrashReport

class ReportComparator(private val kind: Int) : Comparator<CrashReport> {
    override fun compare(first: CrashReport, second: CrashReport): Int =
        second.optLong("time").compareTo(first.optLong("time"))
}

class ReportsCallback(@JvmField val reports: List<CrashReport>, @JvmField val kind: Int)
