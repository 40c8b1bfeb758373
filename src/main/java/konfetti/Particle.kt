package konfetti

import android.content.res.Resources
import android.graphics.Paint
import app.confetti.model.Vector
import app.drawing.Shape
import app.drawing.Size
import kotlin.random.Random

/** Particle of the confetti holding various internal state for animation. */
class Particle(
    val emitterX: Vector,
    color: Int,
    size: Size,
    val shape: Shape,
    val fadeOut: Boolean,
    val xRange: Vector,
    val yRange: Vector
) {
    var lifetime: Long = 2000
    var currentSize: Float
    val size: Float
    val shortSide: Float

    /** The paint of the particle. */
    val paint: Paint
    var rotation: Float = 0f
    /** Current drawing alpha. */
    var alpha: Int = 255

    val drag: Float = 60f

    val speed: Float

    init {
        // Uses the system display density, so the result does not depend on any context's
        // configuration.
        val density = Resources.getSystem().displayMetrics.density
        shortSide = size.shortSide
        // Size converts from dp to pixels, e.g. 10dp at density 2 gives 20px.
        this.size = size.dp * density
        // init the current size to the size
        currentSize = this.size
        val minSpeed = .29f * density
        // Speed is uniform in [minSpeed, 4 × minSpeed), e.g. 0.58 to 2.32 at density 2.
        this.speed = Random.nextFloat() * (3 * minSpeed) + minSpeed
        paint = Paint()
        paint.color = color
    }
}
