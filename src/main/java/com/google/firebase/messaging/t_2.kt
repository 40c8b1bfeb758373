package com.google.firebase.messaging

/**
 * A holder of five values (the shrinker gave this class its name), which its readers cast: what a
 * screen's analytics event carries about the user, which the fragment component builds for each
 * screen - the device id (b), the language (c), the country (d) and the session (e); and the account
 * menu's texts - its strings (b), the country (c), the language (d) and the session (e).
 */
class t_2(
    @JvmField val a: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val b: Any?,
)
