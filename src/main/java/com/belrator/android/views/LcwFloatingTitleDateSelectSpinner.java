/*
 * Wraps a date select spinner with a title label above it, inflated from one layout with the title
 * as child 0 and the spinner as child 1. XML attributes supply the prompt, which becomes both the
 * title text and the spinner prompt, and an optional title font. Each date change from the spinner
 * first shows or hides the title and is then forwarded to the listener set through setListener.
 * Tag and enabled state are pushed down to the children, while date, pattern and min/max limits
 * are delegated to the spinner.
 */
package com.belrator.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrator.android.AppResources.Styleables;
import com.belrator.android.R;
import com.belrator.android.utils.FontUtils;
import com.belrator.android.utils.ViewUtils;

/**
 * Date select spinner with a floating title above it.
 */
public class LcwFloatingTitleDateSelectSpinner extends LinearLayout {

    private LcwTextView titleView;
    private LcwDateSelectSpinner dateSpinner;
    private DateSelectListener listener;

    public LcwFloatingTitleDateSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);

        //Add the title and the date spinner into the view
        inflate(getContext(), R.layout.layout_floating_title_date_select_spinner, this);
        titleView = (LcwTextView) getChildAt(0);
        dateSpinner = (LcwDateSelectSpinner) getChildAt(1);

        if (attrs != null) {
            //Get the text from attribute and assign it as the prompt
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, Styleables.LcwFloatingTitleSpinner);
            // Index 1 of the LcwFloatingTitleSpinner styleable is read as the prompt. A missing
            // attribute yields null, which setPrompt then passes to both children.
            String promptAttrVal = attributes.getString(1);
            setPrompt(promptAttrVal);
            attributes.recycle();

            //Set the font contained in attributes
            TypedArray fontAttributes = context.obtainStyledAttributes(attrs, Styleables.LcwFonts);
            // Only index 1 of the font styleable, the title font, is used here. An empty or
            // missing name keeps the title's current typeface.
            String titleFontNameAttr = fontAttributes.getString(1);
            if (!TextUtils.isEmpty(titleFontNameAttr)) {
                titleView.setTypeface(FontUtils.getTypefaceByName(context, titleFontNameAttr));
            }
            fontAttributes.recycle();
        }

        // Every date change from the inner spinner goes through onDateSelected before it reaches
        // the outer listener.
        dateSpinner.setListener(this::onDateSelected);
    }

    private void onDateSelected(String dateAsString, int year, int month, int day) {
        // An empty date string means no date is chosen, so the title is hidden and only the prompt
        // remains. Any non-empty string shows the title.
        if (TextUtils.isEmpty(dateAsString)) {
            ViewUtils.hideFloatingTitle(titleView);
        } else {
            ViewUtils.showFloatingTitle(titleView);
        }

        // The listener is optional. With none set, only the title visibility changes.
        if (listener != null) {
            listener.onDateSelect(dateAsString, year, month, day);
        }
    }

    public void setDateWithPattern(String date, String pattern) {
        // The pattern is set before the date string is passed in, so the spinner already holds the
        // new pattern when it receives the date.
        dateSpinner.setPattern(pattern);
        dateSpinner.setDateFromString(date);
    }

    public void setPatternAndRefresh(String pattern) {
        dateSpinner.setPattern(pattern);
        dateSpinner.resetCalendar();
    }

    public String getDateAsString() {
        return dateSpinner.getDateAsString();
    }

    public void setMinDate(long minDate) {
        dateSpinner.setMinDate(minDate);
    }

    public void setMaxDate(long maxDate) {
        dateSpinner.setMaxDate(maxDate);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public CharSequence getPrompt() {
        return dateSpinner.getPrompt();
    }

    public void setPrompt(String prompt) {
        // The same text serves as the title label and as the spinner prompt.
        titleView.setText(prompt);
        dateSpinner.setPrompt(prompt);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        titleView.setEnabled(enabled);
        dateSpinner.setEnabled(enabled);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        dateSpinner.setTag(tag);
    }

    public interface DateSelectListener {
        void onDateSelect(String dateAsString, int year, int month, int day);
    }
}
