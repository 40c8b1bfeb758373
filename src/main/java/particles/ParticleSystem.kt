package particles

/** The confetti emitter's render state, under the name the emitter imports it by. */
typealias ParticleSystem = app.confetti.ParticleSystem
