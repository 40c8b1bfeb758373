package app.dispatch6

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.brush.TextDecoration
import app.draw.DrawStyle
import app.draw.Fill
import app.draw.StrokeStyle
import colors.ColorAlpha
import compose.geometry.SizeV
import compose.graphics.Brush
import compose.graphics.ColorUtils
import compose.graphics.ResourceGroup
import compose.graphics.ShaderBrush
import compose.graphics.Shadow
import compose.graphics.SolidBrush
import paint.PaintWrapper

/*
 * [TextPaint] that remembers the last applied text style values and only
 * touches the platform paint when one of them actually changes.
 */
class StyledTextPaint(styleFlag: Int) : TextPaint(styleFlag) {
    @JvmField
    var nativePaint: PaintWrapper? = null

    @JvmField
    var styleFlag: Int = 0
    @JvmField
    var textDecoration: TextDecoration? = null
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var color: ResourceGroup? = null
    @JvmField
    var brush: Brush? = null
    @JvmField
    var shaderState: State<Shader?>? = null
    @JvmField
    var size: SizeV? = null
    @JvmField
    var drawStyle: DrawStyle? = null

    /**
     * Created on first use and cached, so every later call shares one wrapper around this paint.
     */
    fun getNativePaint(): PaintWrapper {
        return nativePaint ?: PaintWrapper(this).also { nativePaint = it }
    }

    fun setStyleFlag(flag: Int) {
        // The cache starts at 0, so passing 0 to a fresh paint makes no platform call.
        if (flag == styleFlag) return
        getNativePaint().setFlags(flag)
        styleFlag = flag
    }

    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        // A null brush clears the shader, brush and size, but the cached color stays in place.
        if (brush == null) {
            shaderState = null
            this.brush = null
            this.size = null
            shader = null
            return
        }
        when (brush) {
            is SolidBrush -> {
                // A solid brush goes through applyColor with alpha folded in, which also drops any
                // earlier shader.
                applyColor(ColorAlpha.withAlpha(brush.value, alpha))
            }
            is ShaderBrush -> {
                val shaderBrush = brush
                // Only rebuild the shader when the brush or the requested size
                // changed. An unspecified size leaves the previous shader alone.
                val currentSize = this.size
                if (
                    shaderBrush != this.brush ||
                    currentSize == null ||
                    !SizeV.valuesEqual(currentSize.packedValue, size)
                ) {
                    // 9205357640488583168L packs two NaN floats: the unspecified size.
                    if (size != 9205357640488583168L) {
                        this.brush = shaderBrush
                        this.size = SizeV(size)
                        shaderState = derivedStateOf {
                            shaderBrush.createShader(size)
                        }
                    }
                }
                // The shader is reapplied on every call, to both the wrapper field and the
                // platform paint. If none was ever built, because the first call had an
                // unspecified size, the shader is cleared.
                val paint = getNativePaint()
                val shader = shaderState?.value
                paint.internalShader = shader
                paint.internalPaint.shader = shader
                // Dropping the cached color makes the next applyColor set the color again, even
                // with the same value.
                this.color = null
                LogUtil.applyAlpha(this, alpha)
            }
        }
    }

    fun applyColor(color: Long) {
        val currentColor = this.color
        // 16L is the packed unspecified color.
        if (
            (currentColor == null || !ResourceGroup.valuesEqual(currentColor.value, color)) &&
            color != 16L
        ) {
            this.color = ResourceGroup(color)
            setColor(ColorUtils.toArgb(color))
            // Setting a flat color invalidates any previously applied brush.
            shaderState = null
            brush = null
            size = null
            shader = null
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        // A null style is ignored and the previous style stays in effect.
        if (style == null || style == drawStyle) return
        drawStyle = style
        when (style) {
            Fill -> {
                // Fill only switches the style. Stroke width, miter, join and cap from an earlier
                // stroke are left as they were.
                setStyle(Paint.Style.FILL)
            }
            is StrokeStyle -> {
                // 1 selects the stroke painting style.
                getNativePaint().setStyle(1)
                getNativePaint().internalPaint.strokeWidth = style.width
                getNativePaint().internalPaint.strokeMiter = style.miter
                getNativePaint().setJoin(style.join)
                getNativePaint().setCap(style.cap)
                getNativePaint().internalPaint.pathEffect = null
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        // A null shadow is ignored and the previous shadow stays in effect.
        if (shadow == null || shadow == this.shadow) return
        this.shadow = shadow
        if (shadow == Shadow.None) {
            clearShadowLayer()
        } else {
            // setShadowLayer ignores a zero radius, so promote it to the
            // smallest non-zero float to keep the call effective.
            val radius = if (shadow.radius == 0f) { Float.MIN_VALUE } else { shadow.radius }
            // The offset packs x in the high and y in the low 32 bits.
            setShadowLayer(
                radius,
                Float.fromBits((shadow.offset shr 32).toInt()),
                Float.fromBits((this.shadow!!.offset and 0xffffffffL).toInt()),
                ColorUtils.toArgb(this.shadow!!.color),
            )
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration == null || decoration == textDecoration) return
        textDecoration = decoration
        // Bit 1 of the mask turns on underline and bit 2 turns on strike-through, so a mask of 3
        // turns on both.
        isUnderlineText =
            (textDecoration!!.mask or 1) == textDecoration!!.mask
        isStrikeThruText =
            (textDecoration!!.mask or 2) == textDecoration!!.mask
    }
}
