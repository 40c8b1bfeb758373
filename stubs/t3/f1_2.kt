package t3

/**
 * Stand-in for Compose UI's shrunk layout coordinates (a NodeCoordinator), as
 * app.checkout.address.SwitchAction (kind 26) passes them to p1.g_2.C0.
 */
class f1_2
