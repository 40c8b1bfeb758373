package grsinit

/** Sets GRS up once before its first use. */
object Logger2 {
    @Volatile
    var ready = false
        private set

    @JvmStatic
    fun ensureReady() {
        ready = true
    }
}
