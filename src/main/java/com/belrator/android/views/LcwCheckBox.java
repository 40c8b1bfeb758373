/*
 * A checkbox that takes its style from nmCheckBoxStyle and its typeface from FontUtils. The font
 * is skipped in the layout editor preview.
 */
package com.belrator.android.views;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

import com.belrator.android.R;
import com.belrator.android.utils.FontUtils;

public class LcwCheckBox extends AppCompatCheckBox {

  public LcwCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.nmCheckBoxStyle);
  }

  public LcwCheckBox(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      setTypeface(FontUtils.getTypeface(context, attrs, defStyle));
    }
  }
}
