package executors

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes the background executor's threads, numbered, at the given pool's name. */
class PoolThreadFactory(private val pool: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "pool-$pool-thread-${count.incrementAndGet()}")
}
