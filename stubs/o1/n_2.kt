package o1

/**
 * Stand-in for the shrunk layout result that app.checkout.address.SwitchAction (kind 22) builds
 * from the layout's constraints, its data and a width.
 */
class n_2(@JvmField val constraints: gw0.g_2, @JvmField val data: gw0.c_2, @JvmField val width: Int)
