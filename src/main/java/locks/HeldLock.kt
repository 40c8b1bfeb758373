package locks

import java.util.concurrent.locks.ReentrantLock

/** A lock of one key, with how many threads wait on or hold it. */
class HeldLock {
    @JvmField val lock = ReentrantLock()
    @JvmField var interestedThreads: Int = 0
}
