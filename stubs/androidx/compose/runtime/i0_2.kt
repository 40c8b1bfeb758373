package androidx.compose.runtime

/** The Compose runtime's State under the shrinker's name. */
typealias i0_2 = State<Any?>
