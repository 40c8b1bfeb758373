/*
 * A view binding that keeps one root layout and a variant number. It returns that root cast to the
 * component view class picked by the variant, so the variant given must match the layout's real
 * class.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.precheckout.presentation.productdetail.component.color.ProductColorComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.combineproducts.CombineProductsComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.explorebody.ProductExploreBodyComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.infoprice.ProductInfoPriceComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.properties.ProductPropertiesComponentView;
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView;
import com.lcw.feature.view.size.SizeComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwFrameLayout;
import com.lcw.widget.LcwImageView;

public final class ComponentBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup root;

    /**
     * The index becomes the variant. If it names a class that layout is not an instance of, the
     * cast in getRoot throws ClassCastException.
     */
    public ComponentBinding(LcwConstraintLayout layout, int index) {
        variant = index;
        root = layout;
    }

    /**
     * The variant is fixed at 2, so getRoot casts this frame layout back to LcwFrameLayout.
     */
    public ComponentBinding(LcwFrameLayout imageView, LcwImageView lcwImageView) {
        variant = 2;
        root = imageView;
    }

    @Override
    public View getRoot() {
        // For example, variant 4 casts root to ProductColorComponentView. Any value outside 0 to
        // 6, including negative ones, takes the default branch and is cast to
        // ProductPropertiesComponentView.
        return switch (variant) {
            case 0 -> (SizeComponentView) root;
            case 1 -> (ZentaRoComponentView) root;
            case 2 -> (LcwFrameLayout) root;
            case 3 -> (CombineProductsComponentView) root;
            case 4 -> (ProductColorComponentView) root;
            case 5 -> (ProductExploreBodyComponentView) root;
            case 6 -> (ProductInfoPriceComponentView) root;
            default -> (ProductPropertiesComponentView) root;
        };
    }
}
