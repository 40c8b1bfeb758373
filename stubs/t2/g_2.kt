package t2

/**
 * Stand-in for the Compose runtime's shrunk location of a value in a slot table: its group (a) and
 * its data slot in that group (b; null when the value is the group's own node), as
 * pelsabex.ActionDispatcher kind 23 builds it.
 */
class g_2(@JvmField val a: Int, @JvmField val b: Int?)
