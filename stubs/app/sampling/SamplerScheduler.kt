// Stand-in for the Facebook SDK's ANR handler under an app name: whether sampling was started,
// and its start, which sends the ANR reports kept from earlier runs.
package app.sampling

import com.facebook.internal.instrument.anrreport.ANRHandler
import java.util.concurrent.atomic.AtomicBoolean

object SamplerScheduler {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun start() = ANRHandler.sendANRReports()
}
