/*
 * Mutable builder whose fields start at the same values as Cue.EMPTY; build passes them unchanged
 * to the Cue constructor.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
    /**
     * Left at the Java default 0.0f, unlike the other floats, which start at -Float.MAX_VALUE.
     */
    public float shearDegrees;
    public CharSequence text = null;
    /**
     * The bitmap is fixed at null, so text must be set before build; otherwise Cue calls getClass
     * on the null bitmap and throws NullPointerException.
     */
    public final Bitmap bitmap = null;
    public Layout.Alignment textAlignment = null;
    public Layout.Alignment multiRowAlignment = null;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float size = -3.4028235E38f;
    public float textSize = -3.4028235E38f;
    public final float bitmapHeight = -3.4028235E38f;
    public final boolean forceOverrideLine = false;
    public final int windowColor = -16777216;
    public int verticalType = Integer.MIN_VALUE;

    public final Cue build() {
        // Each call creates a new Cue from the current field values, so the builder can be changed
        // and reused afterwards.
        return new Cue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.size, this.textSize, this.bitmapHeight, this.forceOverrideLine, this.windowColor, this.verticalType, this.shearDegrees);
    }
}
