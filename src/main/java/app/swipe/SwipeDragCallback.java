/*
 * ViewDragHelper callback that lets a SwipeLayout's main view be dragged along one axis and then
 * settle open or closed. The layout's dragEdge picks the axis: 1 and 2 are horizontal, 4 and 8
 * vertical. The main view is clamped between its closed rectangle and that position shifted by the
 * secondary view's size. Drag state changes are mapped to layout states and reported to its
 * listener. On release a fling or the halfway pivot decides whether to open or close. The callback
 * reads and writes the layout's state, aborted flag and last main-view position.
 */
package app.swipe;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.lcw.uicomponent.swipereveallayout.SwipeLayout;

import app.state.SwipeStateListener;

public final class SwipeDragCallback extends ViewDragHelper.Callback {
    public final SwipeLayout layout;

    public SwipeDragCallback(SwipeLayout swipeLayout) {
        this.layout = swipeLayout;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        int parentWidth;
        int baseLeft;
        int minLeft;
        int mode = layout.dragEdge;
        if (mode == 1) {
            baseLeft = layout.mainClosedRect.left;
            parentWidth = layout.secondaryView.getWidth() + baseLeft;
            minLeft = baseLeft;
            return Math.max(Math.min(left, parentWidth), minLeft);
        }
        if (mode == 2) {
            parentWidth = layout.mainClosedRect.left;
            baseLeft = parentWidth - layout.secondaryView.getWidth();
            minLeft = baseLeft;
            return Math.max(Math.min(left, parentWidth), minLeft);
        }
        return child.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        int maxClamp;
        int minClamp;
        int parentHeight;
        int mode = layout.dragEdge;
        if (mode == 4) {
            parentHeight = layout.mainClosedRect.top;
            minClamp = parentHeight;
            maxClamp = layout.secondaryView.getHeight() + parentHeight;
        } else if (mode == 8) {
            maxClamp = layout.mainClosedRect.top;
            minClamp = maxClamp - layout.secondaryView.getHeight();
        } else {
            return child.getTop();
        }
        return Math.max(Math.min(top, maxClamp), minClamp);
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        super.onEdgeDragStarted(edgeFlags, pointerId);
        if (layout.dragLocked) {
            return;
        }
        SwipeLayout swipeLayout = layout;
        boolean isTop = swipeLayout.dragEdge == 8 && edgeFlags == 4;
        boolean isBottom = isTop || (swipeLayout.dragEdge == 4 && edgeFlags == 8);
        isBottom = isBottom || (swipeLayout.dragEdge == 2 && edgeFlags == 1);
        if (isBottom || (swipeLayout.dragEdge == 1 && edgeFlags == 2)) {
            swipeLayout.dragHelper.captureChildView(swipeLayout.mainView, pointerId);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        int previousState = layout.state;
        if (state == 0) {
            if (layout.dragEdge == 1 || layout.dragEdge == 2) {
                if (layout.mainView.getLeft() == layout.mainClosedRect.left) {
                    layout.state = 0;
                } else {
                    layout.state = 2;
                }
            } else if (layout.mainView.getTop() == layout.mainClosedRect.top) {
                layout.state = 0;
            } else {
                layout.state = 2;
            }
        } else if (state == 1) {
            layout.state = 4;
        }
        // The listener hears only real changes, and nothing while the aborted flag set by bind is
        // still raised.
        if (layout.dragStateChangeListener != null && !layout.aborted && previousState != layout.state) {
            ((SwipeStateListener) layout.dragStateChangeListener).onDragStateChanged(layout.state);
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // In layout mode 1 the secondary view moves by the same delta as the main view, so the two
        // travel together.
        if (layout.mode == 1) {
            if (layout.dragEdge != 1 && layout.dragEdge != 2) {
                layout.secondaryView.offsetTopAndBottom(dy);
            } else {
                layout.secondaryView.offsetLeftAndRight(dx);
            }
        }
        if (layout.mainView.getLeft() == layout.lastMainLeft) {
            layout.mainView.getTop();
            int lastTop = layout.lastMainTop;
        }
        // Records the main view's position and schedules a redraw for the next animation frame.
        layout.lastMainLeft = layout.mainView.getLeft();
        layout.lastMainTop = layout.mainView.getTop();
        layout.postInvalidateOnAnimation();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        SwipeLayout swipeLayout;
        int xvel2 = (int) xvel;
        int yvel2 = (int) yvel;
        boolean isRight = SwipeLayout.pxToDp(layout, xvel2) >= layout.minFlingVelocity;
        boolean isLeft = SwipeLayout.pxToDp(layout, xvel2) <= (-layout.minFlingVelocity);
        boolean isTop = SwipeLayout.pxToDp(layout, yvel2) <= (-layout.minFlingVelocity);
        boolean isBottom = SwipeLayout.pxToDp(layout, yvel2) >= layout.minFlingVelocity;
        int pivotHorizontal = SwipeLayout.getHalfwayPivotHorizontal(layout);
        int pivotVertical = SwipeLayout.getHalfwayPivotVertical(layout);
        int dragEdge = layout.dragEdge;
        // Upward fling opens, downward fling closes, otherwise the layout opens when the main
        // bottom lies above the pivot.
        if (dragEdge == 8) {
            if (isTop) {
                layout.open(true);
                return;
            }
            if (isBottom) {
                layout.close(true);
            } else {
                if (layout.mainView.getBottom() < pivotVertical) {
                    layout.open(true);
                    return;
                }
                swipeLayout = layout;
                swipeLayout.close(true);
            }
            return;
        }
        // Downward fling opens, upward fling closes, otherwise the layout closes when the main top
        // lies above the pivot.
        if (dragEdge == 4) {
            if (isTop) {
                layout.close(true);
                return;
            }
            if (isBottom) {
                layout.open(true);
                return;
            } else {
                if (layout.mainView.getTop() < pivotVertical) {
                    layout.close(true);
                    return;
                }
                swipeLayout = layout;
                swipeLayout.open(true);
                return;
            }
        }
        if (dragEdge != 2) {
            if (dragEdge == 1) {
                if (isRight) {
                    swipeLayout = layout;
                    swipeLayout.open(true);
                    return;
                }
                if (isLeft) {
                    swipeLayout = layout;
                    swipeLayout.close(true);
                } else {
                    if (layout.mainView.getLeft() < pivotHorizontal) {
                        layout.close(true);
                        return;
                    }
                    swipeLayout = layout;
                    swipeLayout.open(true);
                }
            }
            return;
        }
        // For dragEdge 2 the directions are reversed from dragEdge 1: a leftward fling or a main
        // right edge left of the pivot opens the layout.
        swipeLayout = layout;
        if (isRight) {
            swipeLayout.close(true);
            return;
        }
        if (isLeft) {
            layout.open(true);
        } else {
            if (layout.mainView.getRight() < pivotHorizontal) {
                layout.open(true);
                return;
            }
            swipeLayout = layout;
            swipeLayout.close(true);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        layout.aborted = false;
        if (layout.dragLocked) {
            return false;
        }
        SwipeLayout swipeLayout = layout;
        swipeLayout.dragHelper.captureChildView(swipeLayout.mainView, pointerId);
        return false;
    }
}
