package app.confetti

import app.confetti.model.Vector
import app.drawing.Shape
import app.drawing.Size
import konfetti.Particle
import java.util.Random

/**
 * The confetti emitter's render state: the particles it draws, where it emits them from, the sizes,
 * shapes and colours a new particle takes one of at random, whether particles fade out, and the
 * speed and angle ranges (in pixels per frame and radians) of their velocity.
 */
class ParticleSystem(
    val location: Vector,
    val sizes: List<Size>,
    val shapes: List<Shape>,
    val colors: List<Int>,
    val config: Config,
    val velocity: Velocity,
    val random: Random = Random(),
) {
    val particles: MutableList<Particle> = mutableListOf()

    /** Whether particles fade out at the end of their life. */
    class Config(val fadeOut: Boolean)

    /** A particle's speed lies in [minSpeed, maxSpeed) and its angle in [minAngle, maxAngle); a null maximum fixes it at the minimum. */
    class Velocity(
        val minSpeed: Float,
        val maxSpeed: Float?,
        val minAngle: Double,
        val maxAngle: Double?,
        val random: Random = Random(),
    )
}
