/*
 * Reads two integer XML attributes when the view is inflated and maps each to a colour or a font
 * taken from the shared theme. With no attribute set, the view returns before reading anything and
 * behaves as a plain AppCompatTextView. An attribute value of 0, which is also the default when it
 * is absent, leaves the text unchanged. So does any value outside 1 to 4.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntDef;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import it.dralefen.sdk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * TextView that takes its text colour and typeface from the shared DralefenThemeImpl, chosen by the
 * colorTheme and fontTheme XML attributes.
 */
public class DralefenFontTextView extends AppCompatTextView {

    /**
     * With SOURCE retention, the IntDef only lets lint flag wrong constants. At runtime the switch
     * still receives any integer the XML holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {COLOR_THEME_GLOBAL_PRIMARY, COLOR_THEME_GLOBAL_SECONDARY, COLOR_THEME_GLOBAL_ACCENT, COLOR_THEME_GLOBAL_ERROR})
    @interface ColorTheme {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {FONT_THEME_GLOBAL_PRIMARY, FONT_THEME_GLOBAL_SECONDARY, FONT_THEME_GLOBAL_HEADLINE, FONT_THEME_GLOBAL_TITLE})
    @interface FontTheme {
    }

    /**
     * Starting at 1 leaves 0 free as the "not set" default read from the TypedArray, which falls
     * through to the switch's no-op default.
     */
    private final static int COLOR_THEME_GLOBAL_PRIMARY = 1;
    private final static int COLOR_THEME_GLOBAL_SECONDARY = 2;
    private final static int COLOR_THEME_GLOBAL_ACCENT = 3;
    private final static int COLOR_THEME_GLOBAL_ERROR = 4;

    private final static int FONT_THEME_GLOBAL_PRIMARY = 1;
    private final static int FONT_THEME_GLOBAL_SECONDARY = 2;
    private final static int FONT_THEME_GLOBAL_HEADLINE = 3;
    private final static int FONT_THEME_GLOBAL_TITLE = 4;

    /**
     * Assigned only in applyAttributes when an AttributeSet is present. The two setters run only
     * after that assignment, so they never see it unset.
     */
    private DralefenThemeImpl theme;

    public DralefenFontTextView(Context context) {
        super(context);
        applyAttributes(context, null, 0);
    }


    public DralefenFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs, 0);
    }


    public DralefenFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet, int defStyle) {

        // Views built in code with no AttributeSet return here. No theme lookup happens and no
        // TypedArray is obtained.
        if (attributeSet == null) return;

        // Passes defStyle as the default style attribute and 0 as the default style resource, so a
        // theme-level style can also supply the two attributes.
        final TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.DralefenFontTextView, defStyle, 0);
        try {
            // The cast fails with ClassCastException if the shared instance returns another
            // DralefenTheme implementation.
            theme = (DralefenThemeImpl) SharedInstanceManager.getInstance(context).getDralefenTheme();

            // Colour is applied before typeface. The two are independent, so either attribute may
            // be set without the other.
            setTextColorWithColorTheme(a.getInteger(R.styleable.DralefenFontTextView_colorTheme, 0));
            setTypefaceWithFontTheme(a.getInteger(R.styleable.DralefenFontTextView_fontTheme, 0));

        } finally {
            // Runs in finally, so the TypedArray goes back to the system even when the theme
            // lookup or the cast throws.
            a.recycle();
        }
    }

    private void setTextColorWithColorTheme(@ColorTheme int colorTheme) {

        //noinspection WrongConstant
        switch (colorTheme) {
            case COLOR_THEME_GLOBAL_ACCENT:
                setTextColor(theme.getGlobalAccentColor());
                break;
            case COLOR_THEME_GLOBAL_ERROR:
                setTextColor(theme.getGlobalErrorColor());
                break;
            case COLOR_THEME_GLOBAL_PRIMARY:
                setTextColor(theme.getPrimaryForegroundColor());
                break;
            case COLOR_THEME_GLOBAL_SECONDARY:
                setTextColor(theme.getSecondaryForegroundColor());
                break;
            default:
                break;
        }
    }

    private void setTypefaceWithFontTheme(@FontTheme int fontTheme) {
        //noinspection WrongConstant
        switch (fontTheme) {
            case FONT_THEME_GLOBAL_PRIMARY:
                // The theme getters return font resource ids, and ResourcesCompat.getFont resolves
                // them to a Typeface for the view's own context.
                setTypeface(ResourcesCompat.getFont(getContext(), theme.getPrimaryFont()));
                break;
            case FONT_THEME_GLOBAL_SECONDARY:
                setTypeface(ResourcesCompat.getFont(getContext(), theme.getSecondaryFont()));
                break;
            case FONT_THEME_GLOBAL_HEADLINE:
                setTypeface(ResourcesCompat.getFont(getContext(), theme.getHeadlineFont()));
                break;
            case FONT_THEME_GLOBAL_TITLE:
                setTypeface(ResourcesCompat.getFont(getContext(), theme.getTitleFont()));
                break;
            default:
                break;
        }
    }

}
