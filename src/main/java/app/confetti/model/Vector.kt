package app.confetti.model

/** A confetti particle's position or velocity: [x] and [y] in pixels (per frame for a velocity). */
data class Vector(val x: Float, val y: Float)
