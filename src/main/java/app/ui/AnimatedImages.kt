package app.ui

import androidx.compose.runtime.Composer
import app.layout.AnimationTarget

/** Draws an animation's target (DispatchingLambda kind 25 draws it again from its restart scope). */
object AnimatedImages {
    @Suppress("UNCHECKED_CAST")
    fun draw(target: AnimationTarget<*>, composer: Composer, changed: Int) {
        val animation = target as AnimationTarget<Any?>
        animation.content(animation.target, composer, changed)
    }
}
