package mw0

/** The Kotlin standard library's IntRange under the shrinker's name. */
typealias g_2 = IntRange
