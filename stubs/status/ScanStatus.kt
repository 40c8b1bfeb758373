// Stand-in for Huawei Location Kit's scan status (no registry serves the kit): the error code of the
// last failed wifi scan, as location.cache.FileCacheStore sets it.
package status

object ScanStatus {
    @JvmStatic
    var errorCode: Int = 0
        private set

    @JvmStatic
    fun setErrorCode(code: Int) {
        errorCode = code
    }
}
