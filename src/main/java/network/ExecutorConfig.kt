package network

/** The thread pool sizes of the background executor that MultiHandler's kind 18 builds. */
interface ExecutorConfig {
    companion object {
        @JvmField
        val CORE_POOL_SIZE: Int = Runtime.getRuntime().availableProcessors()

        @JvmField
        val MAX_POOL_SIZE: Int = CORE_POOL_SIZE * 2 + 1
    }
}
