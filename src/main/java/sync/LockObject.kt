package sync

/** An object to synchronize on; the kind tells its owners apart. */
class LockObject(@JvmField val kind: Int)
