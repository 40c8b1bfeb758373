/*
 * An edit text styled by nmEditTextStyle, with its typeface from FontUtils outside the editor
 * preview, plus helpers that return its content as a String.
 */
package com.belrator.android.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.belrator.android.R;
import com.belrator.android.utils.FontUtils;

public class LcwEditText extends AppCompatEditText {

  public LcwEditText(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.nmEditTextStyle);
  }

  public LcwEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      setTypeface(FontUtils.getTypeface(context, attrs, defStyle));
    }
  }

  public String getTextAsString() {
    return getText().toString();
  }

  public String getTextTrimmed() {
    // Leading and trailing whitespace are dropped, so input of only spaces returns an empty
    // string.
    return getText().toString().trim();
  }
}
