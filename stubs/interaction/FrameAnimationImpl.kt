package interaction

/**
 * Stand-in for the frame animation a FrameLoop steps, under the shrinker's name: each frame runs
 * its step.
 */
class FrameAnimationImpl(private val step: () -> Unit) {
    fun onFrame() = step()
}
