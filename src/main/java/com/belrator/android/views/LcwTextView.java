/*
 * Text view whose two-argument constructor falls back to the nmTextViewStyle theme attribute.
 * Outside the layout editor, its typeface comes from FontUtils, resolved from the XML attributes
 * and that default style.
 */
package com.belrator.android.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belrator.android.R;
import com.belrator.android.utils.FontUtils;

/**
 * Custom TextView, to set proper typeface.
 */
public class LcwTextView extends AppCompatTextView {
    public LcwTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.nmTextViewStyle);
    }

    public LcwTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //Skip the custom typeface in the layout editor
        if (!isInEditMode()) {
            setTypeface(FontUtils.getTypefaceFromAttrs(context, attrs, defStyleAttr));
        }
    }
}
