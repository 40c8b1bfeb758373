/*
 * Plays tap feedback in a view placed around the tap point. Each animation item is built from a
 * camera frame, kept in a list while it runs and removed when it reports completion. When the list
 * is empty after a completion, the owner's listener is told the whole tap animation is done.
 * cancel clears the listener before hiding the items and removing all views, so no completion
 * notice is sent after it.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for playing the tap animations.
 */
public class TapAnimationView extends RelativeLayout implements TapAnimationItemCompleteListener {

    private static final String TAG = "Dralefen.Lens";

    @DralefenInject public Logger dralefenLogger;
    private List<BaseTapAnimationItem> items;
    private int x;
    private int y;
    private TapAnimationCompleteListener listener;

    public TapAnimationView(Context context, TapAnimationCompleteListener tapAnimationCompleteListener, int x, int y) {
        super(context);

        this.x = x;
        this.y = y;
        this.listener = tapAnimationCompleteListener;

        new DralefenInjector().inject(this);

        // Margins put the view's origin 50dp up and left of the tap. For example, at density 2 a
        // tap at (300, 400) gives margins (200, 300).
        int left = (int) (x - (50 * context.getResources().getDisplayMetrics().density));
        int top = (int) (y - (50 * context.getResources().getDisplayMetrics().density));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(left, top, 0, 0);
        setLayoutParams(layoutParams);
    }

    @Override
    public int getContainerHeight() {
        return getHeight();
    }

    @Override
    public int getContainerWidth() {
        return getWidth();
    }

    @Override
    public void onItemAnimationComplete(BaseTapAnimationItem item) {

        if (items != null) {
            items.remove(item);
        }

        final View view = item.getView();
        if (view != null) {

            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    removeView(view);
                }
            });
        }

        if (listener != null) {
            // A null list counts as empty.
            if (items == null || items.isEmpty()) {
                listener.onTapAnimationComplete(this);
            }
        }
    }

    /**
     * The stored tap coordinates are used. A null frame only logs a warning and starts no item, so
     * no completion callback follows.
     */
    public void animateTap(byte[] frameData, int width, int height, int orientationFrom) {
        if (frameData != null) {
            addThumbnailAnimation(frameData, width, height, x, y, orientationFrom);
        } else {
            dralefenLogger.w(TAG, "animateTap: frame data is null");
        }
    }

    public void cancel() {
        listener = null;

        if (items != null) {
            for (BaseTapAnimationItem item : items) {
                if (item == null) {
                    continue;
                }
                item.hide(this);
            }
        }
        removeAllViews();
    }

    private void addThumbnailAnimation(byte[] frameData, int width, int height, int x, int y, int orientationFrom) {
        ThumbnailAnimationItem item = ThumbnailAnimationItem.create(getContext(),
                this,
                frameData,
                width,
                height,
                x,
                y,
                orientationFrom);

        // The item is added before show, so the list already holds it when it reports completion.
        addItem(item);

        item.show(this);
    }

    private void addItem(BaseTapAnimationItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);

    }

}
