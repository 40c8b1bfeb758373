package com.belrator.android.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.belrator.android.R;

/**
 * v1's typefaces (in no file; written from its callers): a view's style (the lcwFontStyle
 * attribute that viewtools.setTextStyle reads for the main version's views), or a font of
 * res/font by its name.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getTypeface(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LcwTextStyle, defStyle, 0);
        try {
            return Typeface.create(Typeface.DEFAULT, array.getInt(R.styleable.LcwTextStyle_lcwFontStyle, Typeface.NORMAL));
        } finally {
            array.recycle();
        }
    }

    public static Typeface getTypefaceFromAttrs(Context context, AttributeSet attrs, int defStyle) {
        return getTypeface(context, attrs, defStyle);
    }

    public static Typeface getTypeface(Context context, String name) {
        int font = context.getResources().getIdentifier(name, "font", context.getPackageName());
        return font != 0 ? context.getResources().getFont(font) : Typeface.create(name, Typeface.NORMAL);
    }

    public static Typeface getTypefaceByName(Context context, String name) {
        return getTypeface(context, name);
    }
}
