// Stand-in for Firebase Crashlytics' description of an app process (not served).
package crashmodel

data class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean)
