package lifecycle

/** Tells its listeners when it has started. */
interface LifecycleSource {
    fun addListener(callback: StartListener)

    fun removeListener(callback: StartListener)
}
