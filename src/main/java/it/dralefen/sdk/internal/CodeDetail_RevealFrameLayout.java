/*
 * A FrameLayout that lets a reveal manager act on the canvas before each child is drawn, and draws
 * every child inside its own canvas save and restore. Each constructor creates one manager, and
 * the getter hands out that same manager.
 */
package it.dralefen.sdk.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

class CodeDetail_RevealFrameLayout extends FrameLayout implements CodeDetail_RevealViewGroup {

  private CodeDetail_ViewRevealManager manager;

  public CodeDetail_RevealFrameLayout(Context context) {
    this(context, null);
  }

  public CodeDetail_RevealFrameLayout(Context context, AttributeSet attrs) {
    // A defStyleAttr of 0 means no theme attribute supplies default styles.
    this(context, attrs, 0);
  }

  public CodeDetail_RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    manager = new CodeDetail_ViewRevealManager();
  }

  @TargetApi(21)
  public CodeDetail_RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int
      defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    manager = new CodeDetail_ViewRevealManager();
  }

  @Override protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    try {
      // Saving first and restoring in finally confines whatever applyReveal does to the canvas to
      // this one child, even if drawing throws.
      canvas.save();
      boolean viewRevealIterating = manager.applyReveal(canvas, child);
      boolean returnValue = super.drawChild(canvas, child, drawingTime);
      // Both values are already computed. The result is true when either is true.
      return returnValue | viewRevealIterating;
    } finally {
      canvas.restore();
    }
  }

  @Override public CodeDetail_ViewRevealManager getViewRevealManager() {
    return manager;
  }
}
