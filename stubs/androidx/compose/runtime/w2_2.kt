package androidx.compose.runtime

/** The Compose runtime's shrunk name for a composition local that can be provided. */
typealias w2_2 = ProvidableCompositionLocal<*>
