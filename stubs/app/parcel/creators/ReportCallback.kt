// Stand-in for the Facebook SDK's report upload callback under an app name: once the server took
// the reports, their files go (kind 3: one crash shield report, kind 2: a list of error reports).
package app.parcel.creators

import app.reports.ErrorReport
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

class ReportCallback(private val reports: Any?, private val kind: Int) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (response.error != null) return
        when (kind) {
            3 -> (reports as InstrumentData).clear()
            2 -> (reports as List<*>).forEach { report -> (report as ErrorReport).name?.let { InstrumentUtility.deleteFile(it) } }
        }
    }
}
