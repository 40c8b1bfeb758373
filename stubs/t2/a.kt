package t2

/**
 * Stand-in for the Compose runtime's shrunk movable content frame: the content it holds (b) and
 * its key (a) (app.checkout.address.SwitchAction kind 19).
 */
class a(@JvmField val b: Any?, @JvmField val a: Any?)
