/*
 * Each read of random returns the Random held by a thread-local holder.
 */
package random

import threading.ThreadLocalSupplier
import java.util.Random

internal class PerThreadRandom  : PlatformRandom() {
    private val randomHolder = ThreadLocalSupplier(8 or 4)

    override val random: Random
        get() {
            // The holder returns an untyped value, so this cast throws ClassCastException if it
            // holds anything other than a Random.
            return randomHolder.get() as Random
        }
}
