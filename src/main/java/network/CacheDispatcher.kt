package network

import java.util.concurrent.BlockingQueue

/**
 * The thread that answers requests from the cache and hands the others to the network queue;
 * it ends once quit is set and it is interrupted.
 */
open class CacheDispatcher(
    @JvmField val cacheQueue: BlockingQueue<NetworkRequest>,
    @JvmField val networkQueue: BlockingQueue<NetworkRequest>
) : Thread() {
    @Volatile @JvmField var quit: Boolean = false

    override fun run() {
        while (true) {
            try {
                networkQueue.put(cacheQueue.take())
            } catch (e: InterruptedException) {
                if (quit) {
                    currentThread().interrupt()
                    return
                }
            }
        }
    }
}
