/*
 * Carries one key frame's optional x, y, rotation, opacity and scale, each null when unset. It
 * gives the frame value equality, so frames with the same fields compare equal and hash alike.
 */
package app.peltedor.model

import java.util.Objects
import kotlinx.serialization.Serializable

@Serializable
public class KeyFrameScheme(
    val x: Float? = null,
    val y: Float? = null,
    val rotation: Float? = null,
    val opacity: Float? = null,
    val scale: Float? = null,
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is KeyFrameScheme) {
            val that = other
            // Objects.equals treats two nulls as equal and compares boxed Floats with
            // Float.equals. As a result, NaN equals NaN while 0.0f and -0.0f differ.
            if (!Objects.equals(x, that.x)) {
                return false
            }
            if (!Objects.equals(y, that.y)) {
                return false
            }
            if (!Objects.equals(rotation, that.rotation)) {
                return false
            }
            if (!Objects.equals(opacity, that.opacity)) {
                return false
            }
            return Objects.equals(scale, that.scale)
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, so equal frames always hash alike; a null field
        // contributes 0.
        var result = if (x != null) x.hashCode() else 0
        result = 31 * result + if (y != null) y.hashCode() else 0
        result = 31 * result + if (rotation != null) rotation.hashCode() else 0
        result = 31 * result + if (opacity != null) opacity.hashCode() else 0
        return 31 * result + if (scale != null) scale.hashCode() else 0
    }

    override fun toString(): String {
        return "KeyFrameScheme(x=" + x + ", y=" + y + ", rotation=" + rotation + ", opacity=" + opacity + ", scale=" + scale + ')'
    }
}
