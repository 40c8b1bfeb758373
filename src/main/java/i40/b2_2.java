package i40;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the reels' side bar (layout reels_sidebar_view): the like button with its count and
 * filled icon, and the share button with its count. b is the root; type is the layout's number
 * among the bindings merged under this name.
 */
public final class b2_2 implements ViewBinding {
    public final FrameLayout b;
    public final LinearLayout likeContainer;
    public final TextView likeCountText;
    public final ImageView likeIcon;
    public final ImageView likeIconFilled;
    public final LinearLayout shareContainer;
    public final TextView shareCountText;
    public final ImageView shareIcon;
    public final int type;

    public b2_2(FrameLayout root, LinearLayout likeContainer, TextView likeCountText, ImageView likeIcon,
            ImageView likeIconFilled, LinearLayout shareContainer, TextView shareCountText,
            ImageView shareIcon, int type) {
        this.b = root;
        this.likeContainer = likeContainer;
        this.likeCountText = likeCountText;
        this.likeIcon = likeIcon;
        this.likeIconFilled = likeIconFilled;
        this.shareContainer = shareContainer;
        this.shareCountText = shareCountText;
        this.shareIcon = shareIcon;
        this.type = type;
    }

    /** The views under the names the side bar's observer (BindingObserver kind 13) reads them by. */
    public ImageView getPriceText() { return likeIconFilled; }

    public TextView getBrandText() { return shareCountText; }

    public LinearLayout getFirstPriceText() { return shareContainer; }

    public LinearLayout getImagePager() { return likeContainer; }

    public ImageView getDescriptionText() { return shareIcon; }

    public ImageView getQuickLookButton() { return likeIcon; }

    public TextView getFavoriteButton() { return likeCountText; }

    @Override
    public FrameLayout getRoot() {
        return b;
    }
}
