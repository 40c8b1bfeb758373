/*
 * Keeps a weak set of objects whose failures were reported, so entries drop out once those objects
 * are garbage collected, and sends the throwable to the exception and crash-report sinks when
 * analytics is on.
 */
package app.crashreport

import app.instrument.CrashReportFactory
import app.instrument.ExceptionReporter
import app.instrument.type.CrashReportType
import app.sdk.AnalyticsHelper
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

  var enabled = false

  private val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

  fun reportCrash(e: Throwable?, o: Any) {
    if (enabled) {
      // The object is marked ignored whenever enabled is true, even with analytics off, so
      // isIgnored can answer true when nothing was sent.
      ignoredObjects += o
      if (AnalyticsHelper.isAnalyticsEnabled) {
        ExceptionReporter.report(e)
        CrashReportFactory.build(e, CrashReportType.CrashShield).save()
      }
    }
  }

  fun isIgnored(o: Any): Boolean {
    return o in CrashReporter.ignoredObjects
  }

}
