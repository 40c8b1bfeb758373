// Stand-in for Huawei Location Kit's scan controller (no registry serves the kit): whether scanning
// runs, as location.cache.FileCacheStore resumes or stops it with the location switches.
package scan

class ScanController private constructor() {
    @Volatile
    var isRunning = true
        private set

    fun resume() {
        isRunning = true
    }

    fun stop() {
        isRunning = false
    }

    companion object {
        private val instance = ScanController()

        @JvmStatic
        fun getInstance(): ScanController = instance
    }
}
