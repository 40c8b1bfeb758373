/*
 * A loading indicator that stacks an ArcAnimations view with a centred text label in a
 * FrameLayout. The label is added after the arc, so it draws on top of it. Callers reach the arc
 * through getDralefenArcProgress and change the label through setProgressText.
 */
package com.belrator.android.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrator.android.R;

public class ArcLoadingLayout extends FrameLayout {
  private ArcAnimations arcProgress;
  private TextView progressText = null;

  public ArcLoadingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    arcProgress = new ArcAnimations(getContext());
    this.addView(arcProgress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    initProgressText();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The width spec is passed for both dimensions, so the height is measured under the same
    // constraints as the width.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }

  private void initProgressText() {
    // The null check means at most one label is ever added. API 23 and later use the
    // setTextAppearance overload without a context; older versions use the two-argument form.
    if (progressText == null) {
      progressText = new TextView(getContext());
      if (Build.VERSION.SDK_INT >= 23) {
        progressText.setTextAppearance(R.style.DralefenProgressText);
      } else {
        progressText.setTextAppearance(getContext(), R.style.DralefenProgressText);
      }
      LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.CENTER;
      progressText.setLayoutParams(layoutParams);
      addView(progressText);
    }
  }

  public void setProgressText(String message) {
    // The label is created in the constructor, so this guard only covers calls made before
    // initViews has run.
    if (progressText != null) {
      progressText.setText(message);
    }
  }

  public ArcAnimations getDralefenArcProgress() {
    return arcProgress;
  }
}
