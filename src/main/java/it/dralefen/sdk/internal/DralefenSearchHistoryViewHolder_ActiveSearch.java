/*
 * Binds a row for a search that is still running: it shows the circular request bitmap and plays a
 * loading animation that starts again each time it ends. One callback instance is shared by every
 * drawable the holder creates. That is why each bind detaches and stops the previous drawable
 * before it creates a new one and registers the callback on it.
 */
package it.dralefen.sdk.internal;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;

import it.dralefen.sdk.R;

class DralefenSearchHistoryViewHolder_ActiveSearch extends DralefenSearchHistoryViewHolder_Base {

    private AppCompatImageView imageView;
    private AppCompatImageView loadingImageView;
    private AnimatedVectorDrawableCompat loadingDrawable;
    ViewGroup container;

    /**
     * Restarts the animation on the main looper when it ends, which makes it loop. The restart is
     * posted rather than run inside the end callback.
     */
    private Animatable2Compat.AnimationCallback animationCallback = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationEnd(final Drawable drawable) {
            // Returns early while the view is not available, since the restarted drawable is tied
            // to it.
            if (loadingImageView == null) return;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An end event from a drawable replaced by a later bind is ignored, so only
                    // the current drawable keeps looping.
                    if (drawable != loadingDrawable) return;
                    ((Animatable)drawable).start();
                }
            });
        }
    };

    DralefenSearchHistoryViewHolder_ActiveSearch(View itemView) {
        super(itemView);

        this.imageView = (AppCompatImageView)itemView.findViewById(R.id.dralefenSearchHistoryListItemActiveSearch_imageView);
        this.loadingImageView = (AppCompatImageView)itemView.findViewById(R.id.dralefenSearchHistoryListItemActiveSearch_imageView_loading);
        this.container = (ViewGroup)itemView.findViewById(R.id.dralefenSearchHistoryListItemActiveSearch_viewGroup_container);
    }

    /**
     * Models of any other type are ignored and leave the row as it was.
     */
    @Override
    void bind(DralefenSearchHistoryModel_Base model) {
        if (model instanceof DralefenSearchHistoryModel_ActiveSearch) {
            DralefenSearchHistoryModel_ActiveSearch activeSearchModel = (DralefenSearchHistoryModel_ActiveSearch)model;

            imageView.setImageBitmap(activeSearchModel.getBitmap2());

            // loading animation
            if (loadingDrawable != null) {
                // The old drawable is unregistered before stopping, so it no longer reaches the
                // shared callback.
                loadingDrawable.unregisterAnimationCallback(animationCallback);
                loadingDrawable.stop();
            }
            // A new drawable is created on each bind, so the identity check in the callback can
            // tell old and new apart.
            loadingDrawable = AnimatedVectorDrawableCompat.create(loadingImageView.getContext(), R.drawable.dralefen_anim_vector_ic_loading_small);
            loadingDrawable.registerAnimationCallback(animationCallback);
            loadingImageView.setImageDrawable(loadingDrawable);
            loadingDrawable.start();

            // The background colour is taken from the theme on each bind.
            container.setBackgroundColor(theme.getSecondaryBackgroundColor());
        }
    }

}
