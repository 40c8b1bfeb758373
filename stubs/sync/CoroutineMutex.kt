// Stand-in for kotlinx.coroutines' internal mutex implementation under a shrunk name, as the app's
// merged unlock action uses it: the served Mutex, with the owner field its updater clears.
package sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class CoroutineMutex private constructor(private val lock: Mutex) : Mutex by lock {
    constructor() : this(Mutex())

    @Volatile
    @JvmField
    var owner: Any? = null

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<CoroutineMutex, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(CoroutineMutex::class.java, Any::class.java, "owner")
    }
}

/** Stand-in for the mutex's internal waiter with its owner, which the unlock action is built with. */
class MutexOwner(val owner: Any?)
