package atomics

import java.util.concurrent.atomic.AtomicInteger

/** A counter that threads can change at once, starting at the given value. */
class AtomicCounter(initialValue: Int) {
    @JvmField val count = AtomicInteger(initialValue)
}
