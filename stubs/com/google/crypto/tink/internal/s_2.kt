// The shrinker's name for an app class merged from several use cases (sign-in, OTP, order and
// config loads) that the view models and jobs take from the graph; AuthViewModel only takes it.
// Its fields hold what each merged use case was built with (repositories, stores, the dispatcher
// it runs on), and each reader casts the one it needs.
package com.google.crypto.tink.internal

open class s_2(
    @JvmField val a: Any? = null,
    @JvmField val b: Any? = null,
    @JvmField val c: Any? = null,
    @JvmField val d: Any? = null,
    @JvmField val e: Any? = null,
    @JvmField val f: Any? = null,
)
