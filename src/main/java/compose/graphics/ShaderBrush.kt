/*
 * Applies one fixed Shader to a paint wrapper for a given draw size, and caches it in a
 * MultiDelegate together with the size it was set for. An empty size drops the cache and clears
 * the paint's shader. The default colour and the alpha are written only when they differ.
 */
package compose.graphics

import android.graphics.Paint
import android.graphics.Shader
import drawing.KeyParams
import geometry.SizeOps
import app.checkout.remote.MultiDelegate

class ShaderBrush(val shader: Shader) : Brush() {
    var shaderState: MultiDelegate? = null
    var lastSize: Long = 9205357640488583168L

    override fun applyTo(alpha: Float, size: Long, p: KeyParams) {
        val paint = p.paint as Paint

        var shaderState = this.shaderState
        // The cache is refreshed on the first call or whenever the size changes.
        if (shaderState == null || !SizeOps.equal(lastSize, size)) {
            if (SizeOps.isEmptySize(size)) {
                this.shaderState = null
                lastSize = 9205357640488583168L
                shaderState = null
            } else {
                shaderState = this.shaderState
                if (shaderState == null) {
                    shaderState = MultiDelegate()
                    this.shaderState = shaderState
                }

                shaderState.modelId = shader
                this.shaderState = shaderState

                lastSize = size
            }
        }

        val sRgb = ColorConverter.fromArgb(paint.color)
        val color = Colors.defaultColor
        // The default colour is written only when the paint's current colour differs from it.
        if (!Colors.equal(sRgb, color)) {
            p.applyColor(color)
        }

        if (p.shader as Shader? != shaderState?.modelId as Shader?) {
            p.shader = shaderState?.modelId as Shader?
            paint.shader = shaderState?.modelId as Shader?
        }

        // The paint's alpha is turned into a fraction for an exact comparison. For example, 255
        // gives 1.0, which skips applyAlpha when alpha is 1.0.
        val targetAlpha = paint.alpha.toFloat() / 0xFF.toFloat()
        // Short-circuit alpha adjustment if possible
        if (targetAlpha == alpha) return
        p.applyAlpha(alpha)
    }
}
