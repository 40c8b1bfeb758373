package com.belrator.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belrator.android.models.Size;

/**
 * Custom TextView class for use in filter views.
 */
public class FilterTextView extends LcwTextView {
  private Size size;
  private boolean selectable;

  public FilterTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public boolean isSelectable() {
    return selectable;
  }

  /**
   * Sets whether this filter view is selectable and adjusts the alpha to indicate its selectability.
   */
  public void setSelectableAndAlpha(boolean selectable) {
    this.selectable = selectable;
    // Unselectable filters are faded to 20% opacity.
    setAlpha(selectable ? 1.0f : 0.2f);
    // A hardware layer lets the alpha be composited from a cached layer.
    setLayerType(View.LAYER_TYPE_HARDWARE, null);
  }

  public Size getSize() {
    return size;
  }

  public void setSize(Size size) {
    this.size = size;
  }
}
