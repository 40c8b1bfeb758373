/*
 * Binds two inflated layouts through one class: a quick filter icon cell with an icon and an
 * underline, and a banner slider with a ViewPager2 and its circle indicator. Each static inflate
 * looks up the required child views and throws NullPointerException naming the resource of the
 * first one missing, then stores them with a layoutType. getRoot reads that layoutType to cast the
 * shared rootView back to the type its layout declares.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.detection.DetectedProductView;
import app.text.spans.SpanUtils;

import com.lcw.feature.precheckout.presentation.productdetail.component.combineproducts.CombineProductsComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.explorebody.ProductExploreBodyComponentView;
import com.lcw.feature.precheckout.presentation.productdetail.component.properties.ProductPropertiesComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwFrameLayout;
import com.belrator.android.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ItemSliderBinding implements binding.RootBinding {
    // Selects which layout this shared binding holds; decides the type of the root view.
    public final int layoutType;
    public final ViewGroup rootView;
    public final View bannerIndicator;
    public final View bannerViewPager;

    // The quick filter's icon cell (item_quick_filter_icon, layoutType 2): its icon and the underline of a selected filter.
    public final ImageView ivIcon;
    public final View viewUnderline;

    /**
     * Used for the slider and for other layouts chosen by layoutType. The icon fields stay null
     * here, so ivIcon and viewUnderline are set only on bindings made by the three-argument
     * constructor.
     */
    public ItemSliderBinding(ViewGroup rootView, View circleIndicator3, View viewPager2, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.bannerIndicator = circleIndicator3;
        this.bannerViewPager = viewPager2;
        this.ivIcon = null;
        this.viewUnderline = null;
    }

    /**
     * Only the attachToParent inflate calls this. It fixes layoutType to 2 and leaves both banner
     * fields null.
     */
    private ItemSliderBinding(ConstraintLayout rootView, ImageView ivIcon, View viewUnderline) {
        this.layoutType = 2;
        this.rootView = rootView;
        this.bannerIndicator = null;
        this.bannerViewPager = null;
        this.ivIcon = ivIcon;
        this.viewUnderline = viewUnderline;
    }

    /**
     * Inflates the quick filter's icon cell (item_quick_filter_icon). Throws NullPointerException
     * naming the first required view that is missing.
     */
    public static ItemSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against the parent without attaching, so the parent can still supply layout
        // params. Attaching is done by hand below when asked.
        View inflate = layoutInflater.inflate(R.layout.item_quick_filter_icon, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null. The view is added before its
            // children are checked, so a missing child still throws after the add.
            viewGroup.addView(inflate);
        }
        ImageView icon = inflate.findViewById(R.id.ivIcon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivIcon)));
        }
        View underline = inflate.findViewById(R.id.viewUnderline);
        if (underline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.viewUnderline)));
        }
        return new ItemSliderBinding((ConstraintLayout) inflate, icon, underline);
    }

    public static ItemSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_lcw_slider, viewGroup, false);
        // Tracks the id to report. It starts as the indicator and switches to the pager only once
        // the indicator was found, so the message names the first missing view.
        int i11 = R.id.bannerIndicator;
        CircleIndicator3 circleIndicator3 = (CircleIndicator3) SpanUtils.findViewByIdRecursive(R.id.bannerIndicator, inflate);
        if (circleIndicator3 != null) {
            LcwConstraintLayout lcwConstraintLayout = (LcwConstraintLayout) inflate;
            ViewPager2 viewPager2 = (ViewPager2) SpanUtils.findViewByIdRecursive(R.id.bannerViewPager, inflate);
            if (viewPager2 != null) {
                // Uses layoutType 0, so getRoot casts rootView back to LcwConstraintLayout.
                return new ItemSliderBinding(lcwConstraintLayout, circleIndicator3, viewPager2, 0);
            }
            i11 = R.id.bannerViewPager;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
    }

    @Override
    public final View getRoot() {
        // Each case casts rootView to the type of its layout, and a rootView of another type
        // throws ClassCastException. Any layoutType above 6 or below 0 takes the default.
        switch (this.layoutType) {
            case 0:
                return (LcwConstraintLayout) this.rootView;
            case 1:
                return (LcwFrameLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (CombineProductsComponentView) this.rootView;
            case 5:
                return (DetectedProductView) this.rootView;
            case 6:
                return (ProductExploreBodyComponentView) this.rootView;
            default:
                return (ProductPropertiesComponentView) this.rootView;
        }
    }
}
