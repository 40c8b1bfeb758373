// Stand-in for the stories SDK's text layer under the shrinker's name: its text decoration (l), as
// app/util/UiMath.kt reads it.
@file:Suppress("ClassName")

package mc

class w_2(@JvmField val l: jc.e_2? = null)
