package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk holder of a remembered observer: the value it wraps (a),
 * which a search of the slot table matches too (pelsabex.ActionDispatcher kind 23).
 */
class c2_2(@JvmField val a: Any?)
