package frames

/**
 * Stand-in for the shrinker's merged frame callbacks: the callback that withFrameMillis calls with
 * the frame time; [kind] is its case number. It returns the frame time it was given.
 */
class FrameCallbacks(val kind: Int) : (Long) -> Long {
    override fun invoke(frameTimeMillis: Long): Long = frameTimeMillis
}
