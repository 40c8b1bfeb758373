package androidx.compose.runtime

/** The Compose runtime's MutableState under the shrinker's name. */
typealias e1_2 = MutableState<Any?>
