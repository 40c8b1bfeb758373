package app.layout

import androidx.compose.runtime.Composer

/**
 * What an animation draws: its [target] value and the content that draws it, in the compiled
 * composable form (value, composer, changed flags); app.ui.AnimatedImages draws it.
 */
class AnimationTarget<T>(val target: T, val content: (T, Composer, Int) -> Unit)
