// Stand-in for the log receiver of the MasterPass Türkiye payment SDK (pseudonymized as
// com.mirovia), which no registry serves.
package logging

/** Receives the SDK's log lines. */
fun interface LogHandler {
    fun log(message: String)
}
