/*
 * Holds one confetti view's emission settings: red-only colors, RectDrawer shapes, no particle
 * system until one is assigned, a disabled Config, and a randomizer over a fresh java.util.Random.
 */
package konfetti

import android.graphics.Color
import androidx.dynamicanimation.animation.d_2
import app.drawing.Config
import app.drawing.RectDrawer
import app.drawing.Shape
import particles.ParticleSystem
import randomizer.Randomizer
import java.util.Random

class ConfettiEmitter(val view: KonfettiView) {

    var colors: IntArray = intArrayOf(Color.RED)
    var shapes: Array<Shape> = arrayOf(RectDrawer)
    var particleSystem: ParticleSystem? = null

    val animator = d_2()

    val config = Config().apply { enabled = false }

    val randomizer = Randomizer(Random())

}
