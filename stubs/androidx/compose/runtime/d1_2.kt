package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk movable-content key, the key type of its
 * MultiValueMap; its callers only pass it on.
 */
class d1_2
