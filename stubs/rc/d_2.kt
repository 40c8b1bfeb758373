// Stand-in for a shrunk event (outside code) as app.scatter.MultiActionLambda (kind 20) matches it:
// its type code (a) and its source (b).
@file:Suppress("ClassName")

package rc

class d_2(@JvmField val a: Int, @JvmField val b: Any?)
