package animation

/**
 * Stand-in for Lottie's frame info in the form the app's merged value callback fills it: the
 * keyframe's frames and values and the three progress figures, then handed to the callback.
 */
class CardPoint {
    var startFrame = 0f
    var endFrame = 0f
    var startValue: Any? = null
    var endValue: Any? = null
    var linearProgress = 0f
    var interpolatedProgress = 0f
    var overallProgress = 0f
}
