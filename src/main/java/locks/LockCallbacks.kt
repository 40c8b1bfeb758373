package locks

/** Told when the lock it waits on is released. */
interface LockCallbacks {
    fun J()
}
