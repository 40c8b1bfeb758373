/*
 * A button that takes its style from nmButtonStyle and its typeface from FontUtils, using the same
 * attrs and default style.
 */
package com.belrator.android.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.belrator.android.R;
import com.belrator.android.utils.FontUtils;

public class LcwButton extends AppCompatButton {

  public LcwButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.nmButtonStyle);
  }

  public LcwButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The layout editor preview skips the custom typeface lookup.
    if (!isInEditMode()) {
      setTypeface(FontUtils.getTypeface(context, attrs, defStyle));
    }
  }
}
