// Stand-in for Compose foundation's drag delta (internal in the library) under the shrinker's name, as
// app/checkout/address/SwitchLambda.kt kind 17 reads it: the delta of one drag step, a packed Offset (a).
@file:Suppress("ClassName")

package h1

class m_2(@JvmField val a: Long)
