package hx0

import java.lang.ref.SoftReference

/**
 * Stand-in for kotlinx.serialization's internal mutable soft reference under its shrunk name: the
 * cached entry, cleared by the collector.
 */
class t0_2 {
    @JvmField @Volatile var a: SoftReference<Any?> = SoftReference(null)
}
