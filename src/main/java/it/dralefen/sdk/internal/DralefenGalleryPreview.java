package it.dralefen.sdk.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import it.dralefen.sdk.R;

import java.io.IOException;

/**
 * Shows a gallery image full screen. A tap shrinks it with a circular reveal into a circle, which
 * then scales, slides and fades out. At the end all children are removed and this view is GONE.
 */
public class DralefenGalleryPreview extends CodeDetail_RevealFrameLayout
        implements View.OnAttachStateChangeListener, View.OnClickListener {

    /**
     * The FINAL_ sizes are in dp and go through dpToPx; CIRCLE_RADIUS is in raw pixels.
     */
    private static final int FINAL_MARGIN_X = 16;
    private static final int FINAL_MARGIN_Y = 80;
    private static final int FINAL_DIAMETER = 40;

    /**
     * Used as the reveal's end radius, the crop radius and half the thumbnail's size. These must
     * stay equal so the thumbnail appears exactly where the reveal stopped.
     */
    private static final int CIRCLE_RADIUS = 200;
    private static final long DURATION_ANIM_PREVIEW = 250;
    private static final long DURATION_ANIM_THUMBNAIL = 200;

    private BitmapUtils bitmapUtils;

    private Uri imageUri;
    private AnimationSet thumbnailAnim;
    private Animator previewAnim;
    private ImageView preview;
    private ImageView thumbnail;
    private DralefenGalleryPreviewListener listener;

    public DralefenGalleryPreview(Context context) {
        super(context);
        initView();
    }

    public DralefenGalleryPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DralefenGalleryPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public DralefenGalleryPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @Override
    public void onViewAttachedToWindow(View v) { }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Listeners are removed before cancelling, so a cancel does not fire end callbacks that
        // would add the thumbnail or hide this view after detach.
        if (thumbnailAnim != null) {
            thumbnailAnim.setAnimationListener(null);
            thumbnailAnim.cancel();
        }

        if (previewAnim != null) {
            previewAnim.removeAllListeners();
            previewAnim.cancel();
        }
        // Views are cleared on detach, so displayGallerySelection must be called again after
        // reattaching.
        removeAllViews();
    }

    @Override
    public void onClick(View v) {
        InstrumentationCallbacks.setOnClickListenerCalled(v, (OnClickListener) null);
        // remove the overlay background
        setBackgroundColor(Color.TRANSPARENT);
        // inform the delegate of the tap, and include the image's Uri
        if (listener != null)
            listener.onGalleryPreviewTap(this, imageUri);
        // animate shrink down of the preview
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // Example: on a 1920 px tall view the reveal starts at radius 960 and shrinks to 200 over
        // 250 ms.
        int startRadius = getHeight() / 2;
        previewAnim = CodeDetail_ViewAnimationUtils.createCircularReveal(
                preview, cx, cy, startRadius, CIRCLE_RADIUS
        );
        previewAnim.setDuration(DURATION_ANIM_PREVIEW);
        previewAnim.addListener(previewAnimListener);
        previewAnim.start();
    }

    /**
     * Sets up the DralefenGalleryPreview animation and set the current
     * bitmap to a Uri.
     * @param listener the current gallery listener
     * @param imageUri the Uri to be set as the current gallery selection
     */
    public void displayGallerySelection(DralefenGalleryPreviewListener listener, Uri imageUri) {
        // Each call replaces the listener and Uri. It does not change this view's visibility, so a
        // view left GONE by a previous run stays hidden.
        this.listener = listener;
        this.imageUri = imageUri;
        // clear all views
        removeAllViews();
        // setup the current gallery selection
        preview = new ImageView(getContext());
        preview.setImageURI(imageUri);
        // layout the imageview
        preview.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ));
        // add click listener to imageview
        InstrumentationCallbacks.setOnClickListenerCalled(preview, this);
        // FIT_CENTER here must match the fit calculation in getScaledCircularBitmapFromUri, or the
        // circle will not line up with the shown image.
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // place the ImageView over a black background
        setBackgroundResource(R.color.dralefen_black);
        addView(preview);
    }

    /**
     * Converts density independent pixels to pixels.
     * @param DP the amount of DP
     * @return the number of current pixels associated with DP
     */
    public float dpToPx(float DP) {
        // Example: at density 3.0, 16 dp becomes 48 px.
        return DP * getResources().getDisplayMetrics().density;
    }

    private AnimatorListenerAdapter previewAnimListener = new AnimatorListenerAdapter() {
        // Runs only when the reveal ends. The bitmap is sized from the preview before the preview
        // is hidden; INVISIBLE keeps its layout size.
        @Override public void onAnimationEnd(Animator animation) {
            // prepare a new ImageView out of the image Uri
            thumbnail = new ImageView(getContext());
            // set thumbnail bitmap to circular cut
            thumbnail.setImageBitmap(getScaledCircularBitmapFromUri());
            // layout the ImageView to be in the center
            thumbnail.setLayoutParams(getThumbnailLayoutParams());
            // prevent any strange scaling by setting scaletype to center
            thumbnail.setScaleType(ImageView.ScaleType.CENTER);
            // add the thumbnail
            addView(thumbnail);
            // hide the preview
            if (preview != null)
                preview.setVisibility(View.INVISIBLE);
            // set up the thumbnail animation
            thumbnailAnim = createThumbnailAnimation();
            thumbnail.setAnimation(thumbnailAnim);
            // after radius circle animation
            thumbnailAnim.start();
        }
    };

    private DralefenAnimationListener thumbnailAnimListener = new DralefenAnimationListener() {
        @Override public void onAnimationEnd(Animation animation) {
            // This listener runs after the last animation, the fade, ends.
            removeAllViews();
            setVisibility(GONE);
        }
    };

    /**
     * Returns null if decoding fails or an IOException occurs; the thumbnail then shows nothing.
     */
    private Bitmap getScaledCircularBitmapFromUri() {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(
                    getContext().getContentResolver(), imageUri
            );
            if (bitmap != null) {
                float bitmapHeight = bitmap.getHeight();
                float bitmapWidth = bitmap.getWidth();
                float previewHeight = preview.getHeight();
                float previewWidth = preview.getWidth();
                // calculate the scale - assume it's not square
                float scaleY = previewHeight / bitmapHeight;
                float scaleX = previewWidth / bitmapWidth;
                // as we want to set the new bitmap to fit exactly inside the preview View,
                // we have to do this scaling dance
                float targetWidth = bitmapWidth * scaleY;
                if (targetWidth < previewWidth) {
                    bitmapWidth = targetWidth;
                    bitmapHeight = bitmapHeight * scaleY;
                } else {
                    bitmapWidth = bitmapWidth * scaleX;
                    bitmapHeight = bitmapHeight * scaleX;
                }
                // finally, set the Bitmap to match that of the ImageView, and crop circle.
                bitmap = Bitmap.createScaledBitmap(
                        bitmap, (int)bitmapWidth, (int)bitmapHeight, false
                );
                if (bitmap != null)
                    bitmap = bitmapUtils.cropCircle(bitmap, CIRCLE_RADIUS);
            }
        }
        catch (IOException ignore) { }
        return bitmap;
    }

    private FrameLayout.LayoutParams getThumbnailLayoutParams() {
        // A 400x400 px square in the centre, the same size as the cropped circle's diameter.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(2 * CIRCLE_RADIUS, 2 * CIRCLE_RADIUS);
        params.gravity = Gravity.CENTER;
        return params;
    }

    private AnimationSet createThumbnailAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // calculate the scale  the Bitmap must be scaled down to at the end
        // of thumbnail animation
        float scale = dpToPx(FINAL_DIAMETER) / (2 * CIRCLE_RADIUS);
        // get the center of view, back out scale factor as we're animating from 100%
        // scale down, PLUS margins to get the translation for the thumbnail in the end
        float xTarget = getWidth() / 2.0f - (scale * CIRCLE_RADIUS) - dpToPx(FINAL_MARGIN_X);
        float yTarget = getHeight() / 2.0f - (scale * CIRCLE_RADIUS) - dpToPx(FINAL_MARGIN_Y);
        // create a scale animation that runs for 200ms and add to the set
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, scale, 1.0f, scale, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(DURATION_ANIM_THUMBNAIL);
        animationSet.addAnimation(scaleAnimation);
        // create the translation animation and add to the set
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -xTarget, 0, yTarget);
        translateAnimation.setDuration(DURATION_ANIM_THUMBNAIL);
        // The three steps run one after another: scale 0-200 ms, translate 200-400 ms, fade
        // 400-600 ms. The listener fires at about 600 ms.
        translateAnimation.setStartOffset(DURATION_ANIM_THUMBNAIL);
        animationSet.addAnimation(translateAnimation);
        // create the alpha animation for the thumbnail to fade to invisibility -- this will ensure
        // that there is an illusion that the thumbnail is animating into the shutter button
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(DURATION_ANIM_THUMBNAIL);
        alphaAnimation.setStartOffset(2 * DURATION_ANIM_THUMBNAIL);
        animationSet.addAnimation(alphaAnimation);
        // add the animation listener that will hide this view upon completion
        animationSet.setAnimationListener(thumbnailAnimListener);
        // once all animations have finished, we simply set the thumbnail to
        // persist in the invisible state.
        animationSet.setFillAfter(true);
        return animationSet;
    }

    private void initView() {
        // Registered so that detaching the view cancels any running animations.
        bitmapUtils = new BitmapUtils();
        addOnAttachStateChangeListener(this);
    }

}
