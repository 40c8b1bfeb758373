// Stand-ins for the shrunk layout inputs that app.checkout.address.SwitchAction (kind 22) reads from
// two states and hands to o1.n_2: the layout's constraints (g_2) and its data (c_2).
@file:Suppress("ClassName")

package gw0

class g_2

class c_2
