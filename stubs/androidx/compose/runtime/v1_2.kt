package androidx.compose.runtime

/** The Compose runtime's Recomposer.State under the shrinker's name. */
typealias v1_2 = Recomposer.State
