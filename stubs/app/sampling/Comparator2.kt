// Stand-in for the Facebook SDK's error report order under an app name: newest report first, a
// report without a time last (the merged comparator's kind is kept but picks nothing else).
package app.sampling

import app.reports.ErrorReport

class Comparator2(private val kind: Int) : Comparator<ErrorReport> {
    override fun compare(first: ErrorReport, second: ErrorReport): Int {
        val firstTime = first.timestamp ?: return 1
        val secondTime = second.timestamp ?: return -1
        return secondTime.compareTo(firstTime)
    }
}
