/*
 * ViewPager whose height follows the current page's content. onMeasure first measures normally. If
 * there is at least one child, it then measures the current item's view with unbounded height and
 * measures again with that height as an exact spec.
 */
package com.belrator.android.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapViewPager extends ViewPager {
  public WrapViewPager( Context context,  AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Only an AT_MOST height spec, as with wrap_content, pins the page's width to the measured
    // width; in other modes the incoming width spec is passed on unchanged.
    boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;

    View tab = this.getChildAt(0);
    if (tab == null) {
      return;
    }
    int width = getMeasuredWidth();
    if (wrapHeight) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    }
    // The adapter item is either a Fragment, whose root view is measured, or an object cast
    // directly to a View.
    Object fragment = this.getAdapter().instantiateItem(this, this.getCurrentItem());
    if (fragment instanceof Fragment) {
      View fragmentView = ((Fragment) fragment).getView();
      heightMeasureSpec = measureChildHeight(fragmentView, widthMeasureSpec);

    } else {
      heightMeasureSpec = measureChildHeight((View) fragment, widthMeasureSpec);
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Measures with unlimited height and returns an exact spec of the result; for example, a 300px
   * page yields EXACTLY 300.
   */
  int measureChildHeight(View childView, int widthMeasureSpec) {
    childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    return MeasureSpec.makeMeasureSpec(childView.getMeasuredHeight(), MeasureSpec.EXACTLY);
  }
}
