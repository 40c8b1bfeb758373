/*
 * Wraps the comment-photo row. inflate builds it from item_comment_photo, casts the root to
 * LcwConstraintLayout, finds the single image under it and always tags it variant 4. getRoot and
 * getIvGiftBox return the stored views whatever the variant.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.belrator.android.R;
import androidx.viewbinding.ViewBinding;

import app.text.spans.SpanUtils;

public final class CommentPhotoItemBinding implements ViewBinding {
    // Identifies which of the shared layouts this binding was created for
    public final int variant;
    public final LcwImageView photoImage;
    public final LcwConstraintLayout rootLayout;

    /**
     * Takes the variant from the caller; inflate is the only shown caller and passes 4.
     */
    public CommentPhotoItemBinding(LcwConstraintLayout rootLayout, LcwImageView photoImage, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
    }

    public static CommentPhotoItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is not attached to viewGroup, so the caller adds the returned root itself.
        View view = layoutInflater.inflate(R.layout.item_comment_photo, viewGroup, false);
        LcwConstraintLayout layout = (LcwConstraintLayout) view;
        LcwImageView lcwImageView = (LcwImageView) SpanUtils.findChildViewById(R.id.ivImage, view);
        // A layout without ivImage fails here with a NullPointerException naming the resource,
        // instead of leaving photoImage null.
        if (lcwImageView == null) {
            String resourceName = view.getResources().getResourceName(R.id.ivImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CommentPhotoItemBinding(layout, lcwImageView, 4);
    }

    /** The gift box row's image (GiftBoxAdapter's binding, variant 0). */
    public LcwImageView getIvGiftBox() {
        return photoImage;
    }

    @Override
    public View getRoot() {
        // Every case, and the default, returns rootLayout, so the variant never changes the
        // result.
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            case 2:
                return this.rootLayout;
            case 3:
                return this.rootLayout;
            case 4:
                return this.rootLayout;
            case 5:
                return this.rootLayout;
            case 6:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
