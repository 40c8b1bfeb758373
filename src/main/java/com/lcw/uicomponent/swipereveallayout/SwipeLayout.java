package com.lcw.uicomponent.swipereveallayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

import app.state.SwipeStateListener;
import app.swipe.SwipeDragCallback;
import app.swipe.SwipeGestureListener;

/**
 * A row that reveals its first child (the secondary view) when its last child (the main view) is
 * dragged from [dragEdge]: 1 left, 2 right, 4 top, 8 bottom. [state] is 0 closed, 2 open, 4
 * dragging; [mode] 1 moves the secondary view along with the main one. The drag rules are in
 * SwipeDragCallback, the gesture phases in SwipeGestureListener.
 */
public class SwipeLayout extends ViewGroup {
    public View mainView;
    public View secondaryView;
    public final Rect mainClosedRect = new Rect();
    public final Rect mainOpenRect = new Rect();
    public int dragEdge = 1;
    public int mode = 0;
    public int state = 0;
    public boolean dragLocked = false;
    public volatile boolean aborted = false;
    public volatile boolean isScrolling = false;
    public int layoutCount = 0;
    public int lastMainLeft = 0;
    public int lastMainTop = 0;
    public int minFlingVelocity = 300;
    public int disallowInterceptDistance = 0;
    public Object dragStateChangeListener;
    public final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;
    private boolean openBeforeLayout = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(this));
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    /** Converts pixels (or pixels per second) to dp of the layout's screen. */
    public static int pxToDp(SwipeLayout layout, int px) {
        return (int) (px / layout.getResources().getDisplayMetrics().density);
    }

    /** How far the main view stands from its closed place on the drag axis, in pixels. */
    public static int getDragDistance(SwipeLayout layout) {
        if (layout.dragEdge == 1 || layout.dragEdge == 2) {
            return Math.abs(layout.mainView.getLeft() - layout.mainClosedRect.left);
        }
        return Math.abs(layout.mainView.getTop() - layout.mainClosedRect.top);
    }

    /** Halfway between closed and open: the main view's moving edge past it ends open. */
    public static int getHalfwayPivotHorizontal(SwipeLayout layout) {
        int half = layout.secondaryView.getWidth() / 2;
        return layout.dragEdge == 1 ? layout.mainClosedRect.left + half : layout.mainClosedRect.right - half;
    }

    public static int getHalfwayPivotVertical(SwipeLayout layout) {
        int half = layout.secondaryView.getHeight() / 2;
        return layout.dragEdge == 4 ? layout.mainClosedRect.top + half : layout.mainClosedRect.bottom - half;
    }

    public void setDragEdge(int dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public void setLockDrag(boolean lock) {
        dragLocked = lock;
    }

    /** Whether the row can be swiped open (the drag is not locked), as the basket rows set it. */
    public boolean isSwipeEnabled() {
        return !dragLocked;
    }

    public void setSwipeEnabled(boolean enabled) {
        setLockDrag(!enabled);
    }

    public void setDragStateChangeListener(SwipeStateListener listener) {
        dragStateChangeListener = listener;
    }

    public void open(boolean animate) {
        openBeforeLayout = true;
        moveMain(mainOpenRect, animate, 2, 3);
    }

    public void close(boolean animate) {
        openBeforeLayout = false;
        moveMain(mainClosedRect, animate, 0, 1);
    }

    private void moveMain(Rect target, boolean animate, int endState, int movingState) {
        if (mainView == null || layoutCount == 0) {
            return;
        }
        if (animate) {
            state = movingState;
            dragHelper.smoothSlideViewTo(mainView, target.left, target.top);
            postInvalidateOnAnimation();
        } else {
            state = endState;
            dragHelper.abort();
            int dx = target.left - mainView.getLeft();
            int dy = target.top - mainView.getTop();
            mainView.offsetLeftAndRight(dx);
            mainView.offsetTopAndBottom(dy);
            if (mode == 1 && secondaryView != mainView) {
                secondaryView.offsetLeftAndRight(dx);
                secondaryView.offsetTopAndBottom(dy);
            }
            lastMainLeft = mainView.getLeft();
            lastMainTop = mainView.getTop();
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragLocked) {
            return super.onInterceptTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        int dragState = dragHelper.getViewDragState();
        return dragState == ViewDragHelper.STATE_DRAGGING || dragState == ViewDragHelper.STATE_SETTLING
                || (dragState == ViewDragHelper.STATE_IDLE && isScrolling);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragLocked) {
            return super.onTouchEvent(ev);
        }
        gestureDetector.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        mainView = getChildAt(count - 1);
        secondaryView = count > 1 ? getChildAt(0) : mainView;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        mainClosedRect.set(mainView.getLeft(), mainView.getTop(), mainView.getRight(), mainView.getBottom());
        int sw = secondaryView.getMeasuredWidth();
        int sh = secondaryView.getMeasuredHeight();
        int dx = dragEdge == 1 ? sw : dragEdge == 2 ? -sw : 0;
        int dy = dragEdge == 4 ? sh : dragEdge == 8 ? -sh : 0;
        mainOpenRect.set(mainClosedRect);
        mainOpenRect.offset(dx, dy);
        if (secondaryView != mainView) {
            // Behind the main view at the drag edge; in mode 1 just outside it, moving with it.
            int sLeft = dragEdge == 2 ? right - sw : left;
            int sTop = dragEdge == 8 ? bottom - sh : top;
            if (mode == 1) {
                sLeft = dragEdge == 1 ? left - sw : dragEdge == 2 ? right : left;
                sTop = dragEdge == 4 ? top - sh : dragEdge == 8 ? bottom : top;
            }
            secondaryView.layout(sLeft, sTop, sLeft + sw, sTop + sh);
        }
        layoutCount++;
        if (openBeforeLayout) {
            open(false);
        } else {
            close(false);
        }
    }
}
