package animation

import animators.FloatAnimator

/**
 * Stand-in for Compose's lazy layout item animation under the shrinker's name: the item's
 * visibility animation, which a disappearing item animates to 0.
 */
class AnimatedItem(val animator: FloatAnimator)
