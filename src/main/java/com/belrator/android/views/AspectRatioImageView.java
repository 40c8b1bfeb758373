/*
 * An image view that can force its height from its measured width. The ratio comes from the view's
 * styled attributes.
 */
package com.belrator.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.belrator.android.resources.Styleables;

public class AspectRatioImageView extends AppCompatImageView {
  private float aspectRatio;

  public AspectRatioImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray array = context.getTheme()
        .obtainStyledAttributes(attrs, Styleables.AspectRatioImageView, defStyle, 0);
    try {
      // Index 0 of the styleable holds the ratio. When it is absent the ratio is 0, which turns
      // resizing off.
      aspectRatio = array.getFloat(0, 0.0f);
    } finally {
      array.recycle();
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (aspectRatio == 0f) {
      return;
    }
    final int width = getMeasuredWidth();
    // The height is round(width / ratio). For example, a width of 300 with a ratio of 1.5 gives a
    // height of 200.
    setMeasuredDimension(width, Math.round(width / aspectRatio));
  }
}
