package frames

/**
 * Stand-in for the frame callback Compose text input waits one frame with, under the shrinker's
 * name ([kind] is the variant the merged suspend block names): it is told the frame time and
 * returns it.
 */
class FrameAction(val kind: Int) : (Long) -> Long {
    override fun invoke(frameTimeMillis: Long): Long = frameTimeMillis
}
