/*
 * Immutable value for one subtitle cue that holds either text or a bitmap, plus layout, size,
 * colour and shear fields. EMPTY is a shared instance using the same starting values as
 * CueBuilder. equals compares every field, with bitmaps compared by content through sameAs, and
 * hashCode covers the same fields.
 */
package app.subtitle;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import app.address.x_2;

import java.util.Arrays;

public final class Cue implements wc.b_2 {
    /**
     * Empty text with no bitmap; floats are -Float.MAX_VALUE, ints are Integer.MIN_VALUE, shear is
     * 0, and windowColor matches CueBuilder's default.
     */
    public static final Cue EMPTY = new Cue("", null, null, null, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, Integer.MIN_VALUE, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f);
    public static final x_2 DEFAULT_TWO = new x_2(2);
    public final Bitmap bitmap;
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float size;
    public final float textSize;
    public final float bitmapHeight;
    public final boolean forceOverrideLine;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    public Cue(CharSequence charSequence, Layout.Alignment alignment, Layout.Alignment alignment2, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float size, float textSize, float bitmapHeight, boolean forceOverrideLine, int windowColor, int verticalType, float shearDegrees) {
        // With null text, bitmap.getClass() throws NullPointerException if the bitmap is null too,
        // so a cue must carry text or a bitmap; with text present, the condition bitmap == null is
        // passed to hd.b_2.e.
        if (charSequence == null) {
            bitmap.getClass();
        } else {
            hd.b_2.e(bitmap == null);
        }
        // Spanned text is stored as a SpannedString and other text as a plain String, so later
        // edits to a mutable source cannot change the cue.
        if (charSequence instanceof Spanned) {
            this.text = SpannedString.valueOf(charSequence);
        } else if (charSequence != null) {
            this.text = charSequence.toString();
        } else {
            this.text = null;
        }
        this.textAlignment = alignment;
        this.multiRowAlignment = alignment2;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.forceOverrideLine = forceOverrideLine;
        this.textSizeType = textSizeType;
        this.windowColor = windowColor;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Cue.class == obj.getClass()) {
            Cue cue = (Cue) obj;
            Bitmap bitmap = cue.bitmap;
            // TextUtils.equals treats two nulls as equal and otherwise compares character content;
            // alignments are enums, so reference comparison is enough.
            if (TextUtils.equals(this.text, cue.text) && this.textAlignment == cue.textAlignment && this.multiRowAlignment == cue.multiRowAlignment) {
                Bitmap bitmap2 = this.bitmap;
                // Bitmaps match when both are null, or both are present and sameAs reports equal
                // dimensions, config and pixels.
                if (bitmap2 == null ? bitmap == null : bitmap != null && bitmap2.sameAs(bitmap)) {
                    if (this.line == cue.line && this.lineType == cue.lineType && this.lineAnchor == cue.lineAnchor && this.position == cue.position && this.positionAnchor == cue.positionAnchor && this.size == cue.size && this.bitmapHeight == cue.bitmapHeight && this.forceOverrideLine == cue.forceOverrideLine && this.textSizeType == cue.textSizeType && this.windowColor == cue.windowColor && this.textSize == cue.textSize && this.verticalType == cue.verticalType && this.shearDegrees == cue.shearDegrees) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode combines the same fields that equals checks, boxing the primitives, in a
        // fixed order.
        return Arrays.hashCode(new Object[]{this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, Float.valueOf(this.line), Integer.valueOf(this.lineType), Integer.valueOf(this.lineAnchor), Float.valueOf(this.position), Integer.valueOf(this.positionAnchor), Float.valueOf(this.textSize), Float.valueOf(this.bitmapHeight), Boolean.valueOf(this.forceOverrideLine), Integer.valueOf(this.windowColor), Integer.valueOf(this.textSizeType), Float.valueOf(this.size), Integer.valueOf(this.verticalType), Float.valueOf(this.shearDegrees)});
    }
}
