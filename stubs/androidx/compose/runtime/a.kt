package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk slot table anchor (Anchor): the position of a group
 * that survives edits before it (app.checkout.address.SwitchAction kind 19).
 */
class a(@JvmField var location: Int)
