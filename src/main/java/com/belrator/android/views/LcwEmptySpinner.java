package com.belrator.android.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Spinner that has no content of its own and reports clicks to a listener instead of opening a dropdown.
 */
public class LcwEmptySpinner extends LcwSpinner {
  private LcwFloatingTitleSpinner.EmptySpinnerClickListener listener;

  public LcwEmptySpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Always reports the click as handled, so no dropdown opens even without a listener.
   */
  @Override public boolean performClick() {
    if (listener != null) {
      listener.onEmptySpinnerClicked();
    }
    return true;
  }

  public void setOnEmptySpinnerClickedListener(LcwFloatingTitleSpinner.EmptySpinnerClickListener listener) {
    this.listener = listener;
  }
}
