/*
 * Reserves room on the left of the field for a prefix string and paints the prefix there.
 * setPrefix and resetPrefix mark the prefix pending and request a layout. The next onMeasure
 * widens the left padding by the prefix width plus DimensionUtils.dpToPx of 8, and onDraw paints
 * the prefix at the recorded offset on the first line's baseline.
 */
package com.belrator.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.belrator.android.R;
import com.belrator.android.utils.DimensionUtils;
import com.belrator.android.utils.PhoneFormatter;

/**
 * EditText that draws a prefix text in front of its content.
 */

public class PrefixEditText extends AppCompatEditText {
    private String prefix = "";
    /**
     * Set by setPrefix and resetPrefix so that the next measure pass recomputes the padding.
     */
    private boolean prefixPending = false;

    /**
     * Compound left padding captured at the last recompute; -1 means no recompute has run yet.
     */
    float prefixOffset = -1;

    /**
     * Left padding before any prefix padding was applied; -1 until first captured.
     */
    private int originalPaddingLeft = -1;

    Paint prefixPaint = getPaint();

    public PrefixEditText(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    protected void onMeasure(final int widthMeasurementSpec,
                             final int heightMeasurementSpec) {
        super.onMeasure(widthMeasurementSpec, heightMeasurementSpec);
        updatePrefixPadding();
    }

    private void updatePrefixPadding() {
        // Does nothing unless a new prefix is pending, or no offset has been computed yet and the
        // prefix is non-empty.
        if (!prefixPending && prefixOffset != -1) {
            return;
        }
        if (!prefixPending && (prefix == null || prefix.length() < 1)) {
            return;
        }
        prefixPending = false;
        // The first left padding is kept so that later recomputes start from it instead of
        // stacking one prefix width on another.
        if (originalPaddingLeft == -1) {
            originalPaddingLeft = getPaddingLeft();
        }
        setPadding(originalPaddingLeft, getPaddingRight(), getPaddingTop(), getPaddingBottom());
        float measuredWidth = 0;
        // The prefix width is the sum of the per-character widths from the current paint; for
        // example, widths of 10, 12 and 10 give 32px.
        float[] widths = new float[prefix.length()];
        getPaint().getTextWidths(prefix, widths);
        for (float w : widths) {
            measuredWidth += w;
        }
        prefixOffset = getCompoundPaddingLeft();
        // For example, a compound left padding of 16, a 32px prefix and a dpToPx result of 16 give
        // a left padding of 64.
        int horizontalPadding = (int) (prefixOffset + measuredWidth + Math.round(DimensionUtils.dpToPx(this.getResources(),8)));
        setPadding(horizontalPadding, getPaddingRight(), getPaddingTop(), getPaddingBottom());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        prefixPaint.setColor(ContextCompat.getColor(getContext(), R.color.c_8e8e93));
        prefixPaint.setTextAlign(getPaint().getTextAlign());
        prefixPaint.setTextSize(getPaint().getTextSize());
        prefixPaint.setTypeface(getPaint().getTypeface());
        canvas.drawText(prefix, prefixOffset + Math.round(DimensionUtils.dpToPx(this.getResources(),8)), getLineBounds(0, null), prefixPaint);
    }

    /**
     * Takes the prefix from PhoneFormatter.getPrefix with an empty input string.
     */
    public void resetPrefix(){
        prefix = PhoneFormatter.getPrefix(getContext(), "");
        prefixPending = true;
        this.invalidate();
        this.requestLayout();
    }

    public void setPrefix(final String prefix) {
        this.prefix = prefix;
        prefixPending = true;
        this.invalidate();
        this.requestLayout();
    }
}
