package pooling

import java.util.ArrayDeque

/** Locks kept for reuse once their key is released; the kind tells its owners apart. */
class LockPool(@JvmField val kind: Int) {
    @JvmField val pool = ArrayDeque<Any>()
}
