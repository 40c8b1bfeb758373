/*
 * Casts its argument to z_2 and returns true when owner.k lacks a key equal to its b.e; every mode
 * value runs this same lookup.
 */
package app.navigation4

import app.nav.z_2
import app.navigation4.h_2

class MissingDestinationPredicate(val owner: h_2, val mode: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val destination = p1 as z_2
        val containsKey = when (mode) {
            0 -> owner.k.containsKey(destination.b.e)
            else -> owner.k.containsKey(destination.b.e)
        }
        return !containsKey
    }
}
