/*
 * Bundles a snap animation spec, an image cross-fade, an image size filter, a gradient parser and
 * GL texture or shader creation, all built around the one integer in duration, whose meaning is
 * fixed by the constructor used. The GL constructors call GLES directly, so they must run on a
 * thread with a current GL context. parse reads position/red/green/blue quadruples as color stops.
 * Any trailing position/opacity pairs are then merged into one position set, and every color is
 * recomputed with an alpha. The filter and the cross-fade read duration only. parse also writes
 * it, so the stop count from one parse carries over into the next.
 */
package app.gradient

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.opengl.GLES11Ext
import android.opengl.GLES20
import androidx.compose.animation.core.AnimationVector
import app.animation.DelayedCurve
import com.airbnb.lottie.model.content.GradientColor as GradientStops
import com.airbnb.lottie.parser.moshi.JsonReader as CardPointInfoSerializer
import androidx.camera.core.processing.util.GLUtils
import com.airbnb.lottie.utils.MiscUtils as MathUtils
import app.parser.ValueParser
import com.otaliastudios.cameraview.size.SizeSelectors.Filter as ImageFilter
import com.otaliastudios.cameraview.size.Size as ImageSize
import app.peltedor.ui.ObjectProvider
import app.target.ImageTarget
import app.transition.ImageTransition
import com.airbnb.lottie.utils.GammaEvaluator

/**
 * Multi-purpose helper: a delayed snap animation spec, an image cross-fade,
 * an image size filter, a gradient color parser and a holder for GL texture
 * and shader ids. [kind] selects the size filter; [duration] holds the delay,
 * fade duration, color stop count, size limit or GL id.
 */
class GradientTransition(@JvmField val kind: Int)
  : DelayedCurve, ImageTransition, ImageFilter, ValueParser {

  /**
   * parse treats -1 as "derive the stop count from the input" and overwrites this value while
   * parsing.
   */
  @JvmField
  var duration: Int = 0

  /**
   * For parse, pass -1 to derive the stop count from the numbers read; for example, 12 numbers
   * give 3 stops.
   */
  constructor(duration: Int, kind: Int) : this(kind) {
    this.duration = duration
  }

  /**
   * A null id generates a new external OES texture and configures it. A given id is only stored
   * and leaves GL state untouched. In both cases kind is 1.
   */
  constructor(textureId: Int?) : this(1) {
    val texture: Int = textureId ?: run {
      val textures = IntArray(1)
      GLES20.glGenTextures(textures.size, textures, 0)
      GLUtils.checkGlErrorOrThrow("glGenTextures")
      textures[0]
    }

    this.duration = texture

    // Set up a newly generated external texture
    textureId ?: run {
      // configureTexture is invoked while the new texture is bound on unit 0; the binding is
      // cleared afterwards.
      val configureTexture = ObjectProvider(this)
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture)
      GLUtils.checkGlErrorOrThrow("bind")
      configureTexture.invoke()
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
      GLUtils.checkGlErrorOrThrow("unbind")
    }
  }

  /**
   * On a failed compile, the shader is deleted before throwing, and its log and source go into the
   * message.
   */
  constructor(type: Int, source: String): this(0) {
    val shader = GLES20.glCreateShader(type)
    GLUtils.checkGlErrorOrThrow("glCreateShader type=$type")
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val compiled = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
    if (compiled[0] == 0) {
      val error = GLES20.glGetShaderInfoLog(shader)
      GLES20.glDeleteShader(shader)

      throw RuntimeException("Could not compile shader $type: '$error' source: $source")
    }

    this.duration = shader
  }

  /**
   * Parses gradient color stops, optionally followed by opacity stops, from a
   * list of numbers that may be wrapped in a JSON array.
   */
  override fun parse(reader: CardPointInfoSerializer, scale: Float): Any {
    val floats = ArrayList<Float>()

    // Accepts a bare sequence of numbers or one wrapped in an array; endArray is called only when
    // beginArray was.
    val hasArray = reader.peek() == CardPointInfoSerializer.Token.BEGIN_ARRAY
    if (hasArray) {
      reader.beginArray()
    }

    while (reader.hasNext()) {
      floats.add(reader.nextDouble().toFloat())
    }

    // For example, [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], so one stop turns into two
    // spanning 0 to 1, and the count is forced to 2.
    if (floats.size == 4 && floats[0] == 1.0f) {
      // A single color stop at position 1: add a stop at 0 with the same color
      floats[0] = 0f
      floats.add(1.0f)
      floats.add(floats[1])
      floats.add(floats[2])
      floats.add(floats[3])
      this.duration = 2
    }

    if (hasArray) {
      reader.endArray()
    }

    // The quotient truncates: with 10 numbers it gives 2 stops, and the two leftover numbers are
    // read as one opacity pair.
    if (this.duration == -1) {
      this.duration = floats.size / 4
    }

    val positions = FloatArray(this.duration)
    val colors = IntArray(this.duration)

    var r = 0
    var g = 0
    // Channels in 0..1 are scaled to 0..255. The color is built on the blue entry from the red and
    // green held over from the two steps before it, with alpha 255.
    for (i in 0 until this.duration * 4) {
      val colorIndex = i / 4
      val value = floats[i].toDouble()

      when (i % 4) {
        0 -> if (colorIndex > 0) {
          // Nudge a position that does not exceed the previous one
          val prior = positions[colorIndex - 1]
          if (prior >= value.toFloat()) {
            // For example, 0.5 after 0.5 becomes 0.51.
            positions[colorIndex] = value.toFloat() + 0.01f
          } else {
            positions[colorIndex] = value.toFloat()
          }
        } else {
          positions[colorIndex] = value.toFloat()
        }
        1 -> r = (value * 255).toInt()
        2 -> g = (value * 255).toInt()
        3 -> colors[colorIndex] = Color.argb(255, r, g, (value * 255).toInt())
      }
    }

    val gradientStops = GradientStops(positions, colors)

    // No opacity stops follow the color stops.
    if (floats.size <= this.duration * 4) return gradientStops

    // For example, 2 stops (8 numbers) followed by 4 more numbers give 2 opacity stops.
    val alphaAnimValueCount = (floats.size - duration * 4) / 2
    val opacityTimePositions = FloatArray(alphaAnimValueCount)
    val opacityValues = FloatArray(alphaAnimValueCount)

    var j = 0
    var i = this.duration * 4
    while (i < floats.size) {
      // Pairs start at a multiple of four, so even indices hold positions and odd indices hold
      // opacities; j advances after each full pair.
      if (i % 2 == 0) {
        opacityTimePositions[j] = floats[i]
      } else {
        opacityValues[j] = floats[i]
        j++
      }
      i++
    }

    var combinedPositions: FloatArray = gradientStops.positions
    // Combine gradient stops values.
    if (combinedPositions.isEmpty()) {
      combinedPositions = opacityTimePositions
    } else if (alphaAnimValueCount != 0) {
      val opacityAnimLength = opacityTimePositions.size

      val newPositionsLength = combinedPositions.size + opacityAnimLength
      val newPositions = FloatArray(newPositionsLength)
      var gradientStopsCounter = 0
      var shorterTrackerCounter = 0
      var longerTrackerCounter = 0
      var duplicateCounter = 0

      // We concurrently go trough positions of both the gradient stops and transparency
      // and add the value to the new array
      while (longerTrackerCounter < newPositionsLength) {
        val sLast = if (gradientStopsCounter < combinedPositions.size) combinedPositions[gradientStopsCounter] else Float.NaN
        val tLast = if (shorterTrackerCounter < opacityAnimLength) opacityTimePositions[shorterTrackerCounter] else Float.NaN

        if (tLast.isNaN() || sLast < tLast) {
          newPositions[longerTrackerCounter] = sLast
          gradientStopsCounter++
        } else if (sLast.isNaN() || tLast < sLast) {
          newPositions[longerTrackerCounter] = tLast
          shorterTrackerCounter++
        } else {
          newPositions[longerTrackerCounter] = sLast
          gradientStopsCounter++
          shorterTrackerCounter++
          duplicateCounter++
        }
        longerTrackerCounter++
      }

      // readjust opacity and gradient length
      if (duplicateCounter != 0) {
        // Cuts off the trailing NaN slots left by duplicates; for example, stops [0, 1] and
        // opacity [0, 0.5] fill 4 slots as [0, 0.5, 1, NaN] and keep 3.
        combinedPositions = newPositions.copyOf(newPositionsLength - duplicateCounter)
      } else {
        combinedPositions = newPositions
      }
    }

    // Recalculate color values
    val combinedColors = IntArray(combinedPositions.size)

    for (colorIndex in combinedPositions.indices) {
      val value = combinedPositions[colorIndex]
      // binarySearch returns a negative insertion point for an absent value, so a negative
      // gradientStopIndex means the position came only from the opacity list.
      val gradientStopIndex = positions.binarySearch(value)
      val opacityIndex = opacityTimePositions.binarySearch(value)

      if (gradientStopIndex < 0 || opacityIndex > 0) {
        // Opacity stop does not have a gradient stop & we have to interpolate it.

        var rightOpacityIndex = opacityIndex
        if (rightOpacityIndex < 0) {
          // Turns the insertion point into the index of the next opacity stop, whose opacity is
          // used as is, without interpolation.
          rightOpacityIndex = -(rightOpacityIndex + 1)
        }
        val nextTransparencyIntensity = opacityValues[rightOpacityIndex]

        // The first color is used with its alpha of 255, and no opacity is applied.
        val needsToGuessTheColor = this.duration < 2 || value == positions[0]
        if (needsToGuessTheColor) {
          // Not enough color stops to interpolate: use the first color as it is.
          combinedColors[colorIndex] = colors[0]
        } else {
          // We have to interpolate between two colors and then apply the opacity.

          // Search left and right gradient stops
          var rightGradientStopIndex = 1
          // Finds the first stop at or after value, or the last stop if none is.
          while (rightGradientStopIndex < this.duration) {
            val gradientStopPosition = positions[rightGradientStopIndex]

            // interpolate between two colors
            if (!(gradientStopPosition < value) || rightGradientStopIndex == this.duration - 1) {
              val leftGradientStopIndex = rightGradientStopIndex - 1

              // Past the last color stop: use its color with the opacity applied.
              val needsToCheckMoreThanOneOutOfBoundsValue =
                rightGradientStopIndex == this.duration - 1 && value >= gradientStopPosition
              if (needsToCheckMoreThanOneOutOfBoundsValue) {
                combinedColors[colorIndex] = Color.argb(
                  (nextTransparencyIntensity * 255).toInt(),
                  Color.red(colors[rightGradientStopIndex]),
                  Color.green(colors[rightGradientStopIndex]),
                  Color.blue(colors[rightGradientStopIndex])
                )
                break
              }

              // Interpolate color stops to calculate new color value.
              val startPositionLerp =
                (value - positions[leftGradientStopIndex]) /
                (positions[rightGradientStopIndex] - positions[leftGradientStopIndex])

              // The fraction computed above is then blended; for example, value 0.25 between stops
              // at 0 and 0.5 gives 0.5, and GammaEvaluator mixes the two colors at that fraction.
              val startColor = colors[leftGradientStopIndex]
              val endColor = colors[rightGradientStopIndex]
              val gradientColor = GammaEvaluator.evaluate(startPositionLerp, startColor, endColor)

              // Add transparency.
              combinedColors[colorIndex] = Color.argb(
                (nextTransparencyIntensity * 255).toInt(),
                Color.red(gradientColor),
                Color.green(gradientColor),
                Color.blue(gradientColor)
              )
              break
            }
            rightGradientStopIndex++
          }
          if (rightGradientStopIndex >= this.duration) {
            throw IllegalArgumentException("Unreachable code.")
          }
        }
      } else {
        // It already has its gradient stop. We just have to apply the opacity.
        val color = colors[gradientStopIndex]
        var transparencyIntensity = 1f
        // Interpolates alpha linearly between the surrounding opacity stops, or takes it from the
        // last stop at or before value. For example, value 0.75 between (0.5, 1.0) and (1.0, 0.0)
        // gives a fraction of 0.5 and an alpha of 0.5.
        if (alphaAnimValueCount >= 2 && !(value <= opacityTimePositions[0])) {
          var opacityStopIndex = 1
          while (opacityStopIndex < alphaAnimValueCount) {
            val opacityTime = opacityTimePositions[opacityStopIndex]
            if (!(opacityTime < value) || opacityStopIndex == alphaAnimValueCount - 1) {
              if (opacityTime <= value) {
                transparencyIntensity = opacityValues[opacityStopIndex]
              } else {
                val previousOpacityTime = opacityTimePositions[opacityStopIndex - 1]
                val startPositionLerp =
                  (value - previousOpacityTime) /
                  (opacityTime - previousOpacityTime)

                val startOpacity = opacityValues[opacityStopIndex - 1]
                val endOpacity = opacityValues[opacityStopIndex]
                transparencyIntensity = MathUtils.lerp(startOpacity, endOpacity, startPositionLerp)
              }

              break
            }
            opacityStopIndex++
          }
          if (opacityStopIndex >= alphaAnimValueCount) {
            throw IllegalArgumentException("Unreachable code.")
          }
        } else {
          // Also used when value lies at or before the first opacity position.
          transparencyIntensity = opacityValues[0]
        }

        // An opacity in 0..1 becomes alpha 0..255, and the color's own channels are kept.
        combinedColors[colorIndex] = Color.argb(
          (transparencyIntensity * 255).toInt(),
          Color.red(color),
          Color.green(color),
          Color.blue(color)
        )
      }
    }

    return GradientStops(combinedPositions, combinedColors)
  }

  /**
   * Bounds are inclusive. 9 and 10 bound width from above and below, 11 and 12 do the same for
   * height, 13 bounds area from above, and any other kind bounds area from below. For example,
   * kind 9 with duration 640 accepts width 640.
   */
  override fun accepts(size: ImageSize): Boolean {
    return when (kind) {
      9 -> size.width <= duration
      10 -> size.width >= duration
      11 -> size.height <= duration
      12 -> size.height >= duration
      13 -> size.height * size.width <= duration
      else -> size.height * size.width >= duration
    }
  }

  /**
   * With cross-fade disabled, the old layer stays fully drawn under the new layer as it fades in
   * over duration milliseconds. A view with no drawable starts from transparent. The method
   * returns true, and a non-Drawable argument throws ClassCastException.
   */
  override fun crossFade(drawable: Any, imageTarget: ImageTarget): Boolean {
    val image = drawable as Drawable
    val view = imageTarget.view

    // Create a drawable transition between the target's drawable and the input drawable.
    val previous = view.drawable ?: ColorDrawable(Color.TRANSPARENT)
    val transitionDrawable = TransitionDrawable(arrayOf(previous, image))
    transitionDrawable.isCrossFadeEnabled = false
    transitionDrawable.startTransition(duration)
    view.setImageDrawable(transitionDrawable)

    return true
  }

  override fun getValueAtTime(playTimeNanos: Long,
    initialValue: AnimationVector, targetValue: AnimationVector,
    initialVelocity: AnimationVector): AnimationVector {
    // The Long factor keeps the nanosecond product from overflowing Int. For example, duration 300
    // holds the initial value through 299,999,999 ns and then jumps to the target.
    return if (playTimeNanos < duration * 1_000_000L) initialValue else targetValue
  }

  override fun getVelocityAtTime(playTimeNanos: Long,
    initialValue: AnimationVector, targetValue: AnimationVector,
    initialVelocity: AnimationVector): AnimationVector {
    // Velocity never changes, consistent with a jump rather than motion.
    return initialVelocity
  }

  /**
   * A delay equal to duration with zero length matches the jump in getValueAtTime.
   */
  override fun getDelayMillis(): Int = duration
  override fun getDurationMillis(): Int = 0
}
