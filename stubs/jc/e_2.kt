// Stand-in for the stories SDK's text decoration under the shrinker's name (app/util/UiMath.kt
// applies its spans).
@file:Suppress("ClassName")

package jc

enum class e_2 { NONE, UNDERLINE, STRIKE_THROUGH, UNDERLINE_AND_STRIKE_THROUGH }
