/*
 * A vertical LinearLayout with a header at index 0 and an expandable body after it. Clicking the
 * header toggles the body. The expanded flag drives both the animated and the immediate paths, and
 * it is flipped when a toggle starts, not when it ends. Animated toggles report start and end to
 * an ExpandableListener. Only the expanded flag is saved across state restore, and restoring still
 * obeys the expandable and collapsable gates.
 */
package com.belrator.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.belrator.android.resources.Styleables;
import com.belrator.android.utils.animations.CollapseAnimation;
import com.belrator.android.utils.animations.ExpandAnimation;

public class LcwExpandableLayout extends LinearLayout {
  private View headerView;
  private View expandableView;
  /**
   * The duration in milliseconds is read from styleable index 0 and defaults to 300. It is only
   * set when attributes are read.
   */
  private Integer animationDuration;
  private boolean expanded;
  /**
   * When false, collapse and collapseWithoutAnimation do nothing.
   */
  private boolean collapsable = true;
  /**
   * When false, expand and expandWithoutAnimation do nothing.
   */
  private boolean expandable = true;
  /**
   * Copied from the body's layout params height when the body is set, then handed to
   * ExpandAnimation.
   */
  private int expandedHeight;
  private ExpandableListener listener;

  public LcwExpandableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // Orientation is set before any child is added, so the header and body stack vertically.
    setOrientation(LinearLayout.VERTICAL);
    if (!isInEditMode() && attrs != null) {
      // Indexes used: 3 is the header layout, 1 the body layout, 2 the initial expanded flag and 0
      // the duration.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.LcwExpandableLayout);
      int headerId = typedArray.getResourceId(3, -1);
      int expandableId = typedArray.getResourceId(1, -1);
      this.expanded = typedArray.getBoolean(2, false);
      this.animationDuration = typedArray.getInt(0, 300);
      typedArray.recycle();
      // Both layouts are needed. If either id is missing, nothing is inflated and the views must
      // be set from code.
      if (headerId != -1 && expandableId != -1) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot false lets the setters choose each child's position.
        setHeaderView(inflater.inflate(headerId, this, false));
        setExpandableView(inflater.inflate(expandableId, this, false));
      }
    }
  }

  /**
   * Any previous header is removed first. Inserting at index 0 keeps the header above the body
   * whatever order the setters are called in. Header clicks lead to onHeaderClick.
   */
  public void setHeaderView(View headerView) {
    if (this.headerView != null) {
      removeView(this.headerView);
    }
    this.headerView = headerView;
    addView(this.headerView, 0);
    // Click listener registered through the AppDynamics instrumentation hook
    com.appdynamics.eumagent.runtime.c_2.a(this.headerView, (View.OnClickListener) view -> onHeaderClick(view));
  }

  /**
   * Calls expand or collapse based on the flag; either may do nothing because of its gates.
   */
  private void onHeaderClick(View view) {
    if (expanded) {
      collapse();
    } else {
      expand();
    }
  }

  /**
   * The body is appended after the header, and its visibility follows the current flag, so an
   * expanded attribute shows it at once. After addView the body always has layout params, because
   * defaults are generated when it has none.
   */
  public void setExpandableView(View expandableView) {
    if (this.expandableView != null) {
      removeView(this.expandableView);
    }
    this.expandableView = expandableView;
    addView(this.expandableView);
    this.expandableView.setVisibility(expanded ? View.VISIBLE : View.GONE);
    expandedHeight = this.expandableView.getLayoutParams().height;
  }

  public void setExpandableListener(ExpandableListener listener) {
    this.listener = listener;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setCollapsable(boolean collapsable) {
    this.collapsable = collapsable;
  }

  public void setExpandable(boolean expandable) {
    this.expandable = expandable;
  }

  private void animateExpand(View view) {
    // The flag is set before the animation runs, so a header click during the animation starts a
    // collapse.
    this.expanded = true;
    ExpandAnimation expandAnimation = new ExpandAnimation(this, view, expandedHeight);
    expandAnimation.setDuration(animationDuration);
    // The listener receives onToggleStart(true) when the animation starts and onExpanded when it
    // ends.
    expandAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        if (listener != null) {
          listener.onToggleStart(true);
        }
      }

      @Override public void onAnimationEnd(Animation animation) {
        if (listener != null) {
          listener.onExpanded();
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {}
    });
    view.startAnimation(expandAnimation);
  }

  private void animateCollapse(View view) {
    this.expanded = false;
    CollapseAnimation collapseAnimation = new CollapseAnimation(view);
    collapseAnimation.setDuration(animationDuration);
    // The listener receives onToggleStart(false) when the animation starts and onCollapsed when it
    // ends.
    collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override public void onAnimationStart(Animation animation) {
        if (listener != null) {
          listener.onToggleStart(false);
        }
      }

      @Override public void onAnimationEnd(Animation animation) {
        if (listener != null) {
          listener.onCollapsed();
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {}
    });
    view.startAnimation(collapseAnimation);
  }

  public void expand() {
    // Does nothing if expanding is disabled, the body is already expanded, or there is no body.
    if (expandable && !expanded && expandableView != null) {
      animateExpand(expandableView);
    }
  }

  public void collapse() {
    if (collapsable && expanded && expandableView != null) {
      animateCollapse(expandableView);
    }
  }

  /**
   * Only the visibility changes: no animation runs and no listener callback fires.
   */
  public void expandWithoutAnimation() {
    if (expandable && !expanded && expandableView != null) {
      expanded = true;
      expandableView.setVisibility(VISIBLE);
    }
  }

  public void collapseWithoutAnimation() {
    if (collapsable && expanded && expandableView != null) {
      expanded = false;
      expandableView.setVisibility(GONE);
    }
  }

  @Override protected Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    ss.expanded = this.expanded;
    return ss;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // State that this class did not save is passed up unchanged.
    if (!(state instanceof SavedState)) {
      super.onRestoreInstanceState(state);
      return;
    }
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    // The helpers below update the flag themselves and only act when it differs
    if (ss.expanded) {
      expandWithoutAnimation();
    } else {
      collapseWithoutAnimation();
    }
  }

  /**
   * Parcels each boolean as an int of 1 or 0. The Parcel constructor must read them in the order
   * writeToParcel writes them: expanded, collapsable, expandable.
   */
  static class SavedState extends BaseSavedState {
    boolean expanded;
    private boolean collapsable;
    private boolean expandable;

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      expanded = in.readInt() == 1;
      collapsable = in.readInt() == 1;
      expandable = in.readInt() == 1;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(expanded ? 1 : 0);
      dest.writeInt(collapsable ? 1 : 0);
      dest.writeInt(expandable ? 1 : 0);
    }

    /**
     * Rebuilds SavedState from a parcel when the framework restores view state.
     */
    public static final Creator CREATOR = new Creator() {
      @Override public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }

  /**
   * onToggleStart reports the direction of an animated toggle. onExpanded or onCollapsed follows
   * when the animation ends. None of these fire for the non-animated methods.
   */
  public interface ExpandableListener {
    void onToggleStart(boolean expanding);

    void onExpanded();

    void onCollapsed();
  }
}
