package animation

import androidx.compose.animation.core.FloatAnimationSpec

/** One float animation spec per dimension of an animated vector, read by index. */
interface FloatSpecs {
    fun get(index: Int): FloatAnimationSpec
}

/** An animated vector's dimensions: how many, and the value of each. */
interface AnimVector {
    fun size(): Int

    fun valueAt(index: Int): Float
}
