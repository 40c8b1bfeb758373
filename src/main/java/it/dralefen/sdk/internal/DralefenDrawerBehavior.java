package it.dralefen.sdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawer's bottom-sheet behaviour: it tells its callback of each state and slide, and while
 * the drawer may not expand, a drag to the expanded state settles back to the collapsed one.
 */
class DralefenDrawerBehavior extends BottomSheetBehavior<View> {

    private boolean expandable = true;
    private BehaviorCallback behaviorCallback;

    DralefenDrawerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == STATE_EXPANDED && !expandable) {
                    setState(STATE_COLLAPSED);
                    return;
                }
                if (behaviorCallback != null) behaviorCallback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (behaviorCallback != null) behaviorCallback.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    void setBehaviorCallback(BehaviorCallback behaviorCallback) {
        this.behaviorCallback = behaviorCallback;
    }

    void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    boolean isExpandable() {
        return expandable;
    }

    /**
     * Told of the drawer's states and slides.
     */
    abstract static class BehaviorCallback extends BottomSheetCallback {
    }
}
