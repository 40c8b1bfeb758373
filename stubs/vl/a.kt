// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId (not served here): the report (a)
// and its session id (b), as app.tasks.DispatchRunnable kind 0 logs it.
package vl

class a(@JvmField val a: Any?, @JvmField val b: String)
