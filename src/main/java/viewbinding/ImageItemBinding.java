package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwImageView;
import com.belrator.android.R;

/**
 * Binding for a layout whose root is a single image. rootView and image always hold the same view.
 */
public final class ImageItemBinding implements ViewBinding {
    public final int variant;
    public final LcwImageView image;
    public final LcwImageView rootView;
    /** The image under the name the comment photo pager reads it by. */
    public final LcwImageView imageRef;
    /** The root under the name the delivery list's image holder (app.cardholder.ItemViewHolder) reads it by. */
    public final LcwImageView rootImageView;

    public ImageItemBinding(LcwImageView rootView, LcwImageView image, int index) {
        variant = index;
        this.rootView = rootView;
        this.image = image;
        this.imageRef = image;
        this.rootImageView = rootView;
    }

    /** The image under the name the delivery list's adapter reads it by. */
    public LcwImageView getIvDeliveryFirst() {
        return image;
    }

    public static ImageItemBinding inflateProductImage(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller adds the
        // view.
        View view = layoutInflater.inflate(R.layout.item_product_image, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be an LcwImageView.
        LcwImageView imageView = (LcwImageView) view;
        // variant 0 marks a product image and 1 marks a banner.
        return new ImageItemBinding(imageView, imageView, 0);
    }

    public static ImageItemBinding inflateBanner(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_banner, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LcwImageView imageView = (LcwImageView) view;
        return new ImageItemBinding(imageView, imageView, 1);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
