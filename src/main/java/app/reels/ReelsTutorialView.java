/*
 * Inflates the reels tutorial layout, checks that its hand, phone background and play images all
 * exist, wraps them in a ComponentBinding and adds the layout as a child of this frame. The phone
 * background then gets a rounded drawable built from the screen's density.
 */
package app.reels;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ComponentBinding;
import app.events.ViewBackgroundsKt;
import app.text.spans.SpanUtils;
import screen.scaling.ScreenUtils;

import com.belrator.android.R;

public final class ReelsTutorialView extends FrameLayout {
    public final AnimatorSet animator = new AnimatorSet();
    public final ComponentBinding binding;

    public ReelsTutorialView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.reels_tutorial_view, null, false);
        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // code falls through to the throw, naming that view.
        int missingId = R.id.hand_image;
        ImageView handImage = (ImageView) SpanUtils.findViewByIdRecursive(R.id.hand_image, rootView);
        if (handImage != null) {
            missingId = R.id.phone_bg;
            ImageView phoneBg = (ImageView) SpanUtils.findViewByIdRecursive(R.id.phone_bg, rootView);
            if (phoneBg != null) {
                missingId = R.id.play_image;
                ImageView playImage = (ImageView) SpanUtils.findViewByIdRecursive(R.id.play_image, rootView);
                if (playImage != null) {
                    // The cast assumes the inflated root is a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    this.binding = new ComponentBinding(rootLayout, handImage, phoneBg, playImage);
                    addView(rootLayout);
                    int phoneBgCornerRadius = 16;
                    // Converts 16 dp to whole pixels for this screen's density; the same radius is
                    // then passed for all four corners.
                    float roundedCornerRadius = ScreenUtils.INSTANCE.dpToPxRounded(phoneBgCornerRadius);
                    // The fill is white at alpha 0x33, about 20 percent, and the second color is
                    // opaque white.
                    Drawable roundedStroke = ViewBackgroundsKt.createBackground(this, Color.parseColor("#33FFFFFF"), roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, Color.parseColor("#FFFFFF"), 10);
                    phoneBg.setBackground(roundedStroke);
                    return;
                }
            }
        }
        // Reached only when one lookup failed; getResourceName turns that id into its full
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
