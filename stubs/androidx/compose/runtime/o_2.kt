package androidx.compose.runtime

/** The Compose runtime's shrunk name for its Composer. */
typealias o_2 = Composer
