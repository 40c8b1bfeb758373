// Tink's PrimitiveRegistry under the shrinker's name: its primitive constructors (a, by q_2) and
// its primitive wrappers (b, by input class).
package com.google.crypto.tink.internal

class r_2 {
    @JvmField val a = HashMap<Any, Any>()
    @JvmField val b = HashMap<Any, Any>()
}
