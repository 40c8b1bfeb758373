/*
 * Holds the animated scale and the x and y offsets, together with a container size, a derived
 * maxOffset and a gesture object. setSize stores the size and derives maxOffset from it.
 * computeBounds and computeOffset then read size, maxOffset and the current animated values, so
 * their results depend on the last setSize call. The animation blocks in this package move the
 * state through these two methods and the three Animatables.
 */
package app.coroutines4;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.DecayAnimationSpec;

public final class ZoomState {
    public final DecayAnimationSpec coroutine;
    public final cr.b_2 gesture;
    public long maxOffset;
    public final Animatable scale;
    public final Animatable offsetX;
    public final Animatable offsetY;
    public long size;

    public ZoomState(DecayAnimationSpec animationScope) {
        this.coroutine = animationScope;
        // Scale starts at 1.0 with a 0.01 visibility threshold and is bounded to 0.9..5.0. This is
        // the same range the fling block uses on reset.
        Animatable animatable = AnimatableKt.Animatable(1.0f, 0.01f);
        animatable.updateBounds(Float.valueOf(0.9f), new Float(5.0f));
        this.scale = animatable;
        this.offsetX = AnimatableKt.Animatable(0.0f, 0.01f);
        this.offsetY = AnimatableKt.Animatable(0.0f, 0.01f);
        this.size = 0;
        this.maxOffset = 0;
        this.gesture = new cr.b_2();
    }

    // Sizes and offsets are two floats packed into a long: x in the high 32 bits, y in the low 32 bits.
    public static final long computeOffset(ZoomState zoomState, float f, long j, long j2) {
        // oldSize and newSize come from a3.e_2.e applied to maxOffset with the current and the
        // target scale. Their difference is the growth that gets split around the pivot.
        long oldSize = a3.e_2.e(zoomState.maxOffset, zoomState.currentScale());
        long newSize = a3.e_2.e(zoomState.maxOffset, f);
        float newWidth = Float.intBitsToFloat((int) (newSize >> 32));
        int oldWidthBits = (int) (oldSize >> 32);
        float widthDelta = newWidth - Float.intBitsToFloat(oldWidthBits);
        float newHeight = Float.intBitsToFloat((int) (newSize & 4294967295L));
        int oldHeightBits = (int) (oldSize & 4294967295L);
        float heightDelta = newHeight - Float.intBitsToFloat(oldHeightBits);
        float pivotX = Float.intBitsToFloat((int) (j >> 32)) - ((Number) zoomState.offsetX.getValue()).floatValue();
        float relativeX = (Float.intBitsToFloat(oldWidthBits) - Float.intBitsToFloat((int) (zoomState.size >> 32))) * 0.5f + pivotX;
        float pivotY = Float.intBitsToFloat((int) (j & 4294967295L)) - ((Number) zoomState.offsetY.getValue()).floatValue();
        float relativeY = (Float.intBitsToFloat(oldHeightBits) - Float.intBitsToFloat((int) (zoomState.size & 4294967295L))) * 0.5f + pivotY;
        // Example: old width 1000, new width 2000, size width 1000, offsetX 0. A pivot x of 500
        // gives relativeX 500 and a shift of 1000*0.5 - 1000*500/1000 = 0. A pivot x of 250 gives
        // 500 - 250 = 250. An old width of 0 makes this float division give NaN or an infinity.
        float shiftX = widthDelta * 0.5f - widthDelta * relativeX / Float.intBitsToFloat(oldWidthBits);
        float shiftY = 0.5f * heightDelta - heightDelta * relativeY / Float.intBitsToFloat(oldHeightBits);
        float currentOffsetX = ((Number) zoomState.offsetX.getValue()).floatValue();
        float newX = Float.intBitsToFloat((int) (j2 >> 32)) + currentOffsetX + shiftX;
        float currentOffsetY = ((Number) zoomState.offsetY.getValue()).floatValue();
        float newY = Float.intBitsToFloat((int) (j2 & 4294967295L)) + currentOffsetY + shiftY;
        long xBits = Float.floatToRawIntBits(newX);
        // Masking y's bits to 32 keeps a negative y from setting bits in the high word, where x
        // goes.
        return Float.floatToRawIntBits(newY) & 4294967295L | xBits << 32;
    }

    public final a3.c_2 computeBounds(float f) {
        long scaledSize = a3.e_2.e(this.maxOffset, f);
        // Each axis allows half of the amount by which the scaled size exceeds size, and never
        // less than 0. Example: a scaled 1500x900 inside a 1000x1000 size gives 250 and 0, so
        // a3.c_2 receives (-250, -0.0, 250, 0).
        float max = Math.max(Float.intBitsToFloat((int) (scaledSize >> 32)) - Float.intBitsToFloat((int) (this.size >> 32)), 0.0f) * 0.5f;
        float maxY = Math.max(Float.intBitsToFloat((int) (scaledSize & 4294967295L)) - Float.intBitsToFloat((int) (4294967295L & this.size)), 0.0f) * 0.5f;
        return new a3.c_2(-max, -maxY, max, maxY);
    }

    public final float currentScale() {
        return ((Number) this.scale.getValue()).floatValue();
    }

    public final void setSize(long j) {
        // Both halves holding NaN bits marks an unspecified size.
        if (j == 9205357640488583168L) {
            j = 0;
        }
        this.size = j;
        if (a3.e_2.a(j, 0L)) {
            this.maxOffset = 0L;
            return;
        }
        if (a3.e_2.a(0L, 0L)) {
            this.maxOffset = this.size;
            return;
        }
        int widthBits = (int) 0L;
        float width = Float.intBitsToFloat(widthBits);
        int heightBits = (int) 0L;
        this.maxOffset = width / Float.intBitsToFloat(heightBits)
                > Float.intBitsToFloat((int) (this.size >> 32)) / Float.intBitsToFloat((int) (this.size & 4294967295L))
                ? a3.e_2.e(0L, Float.intBitsToFloat((int) (this.size >> 32)) / Float.intBitsToFloat(widthBits))
                : a3.e_2.e(0L, Float.intBitsToFloat((int) (this.size & 4294967295L)) / Float.intBitsToFloat(heightBits));
    }
}
