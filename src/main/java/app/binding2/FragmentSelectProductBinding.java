package app.binding2;

import android.view.View;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

import app.selectproduct.BindSelectProductFunction;

/**
 * View binding of layout/fragment_select_product.xml (BindSelectProductFunction builds it): the
 * footer's combine, new photo and products buttons, the photo frame, the header and the photo.
 */
public final class FragmentSelectProductBinding implements androidx.viewbinding.ViewBinding {
    public final LcwConstraintLayout root;
    public final LcwButtonSecondary btCombine;
    public final LcwTextView btNewPhoto;
    public final LcwButtonPrimary btProducts;
    public final LcwConstraintLayout clImage;
    public final HeaderComponentView hvSelectProduct;
    public final LcwImageView ivUploaded;

    public FragmentSelectProductBinding(LcwConstraintLayout root, LcwButtonSecondary btCombine, LcwTextView btNewPhoto,
            LcwButtonPrimary btProducts, LcwConstraintLayout clImage, HeaderComponentView hvSelectProduct,
            LcwImageView ivUploaded) {
        this.root = root;
        this.btCombine = btCombine;
        this.btNewPhoto = btNewPhoto;
        this.btProducts = btProducts;
        this.clImage = clImage;
        this.hvSelectProduct = hvSelectProduct;
        this.ivUploaded = ivUploaded;
    }

    /** The footer buttons under the names the select-product screen reads them by. */
    public final LcwButtonPrimary getBtnSearchByPhoto() {
        return btProducts;
    }

    public final LcwTextView getBtnNewPhoto() {
        return btNewPhoto;
    }

    public final LcwButtonSecondary getBtnComplete() {
        return btCombine;
    }

    public static FragmentSelectProductBinding bind(View view) {
        return BindSelectProductFunction.Companion.getBINDER().invoke(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
