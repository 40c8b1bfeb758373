/*
 * Binds ProductDetailFragment's view fields from its inflated layout, attaches click handlers, and
 * reverses all of it in unbind. Each view is looked up by id inside source and, where a type is
 * given, checked against the field's class. A missing view or a view of the wrong class fails at
 * bind time with a message naming the field. Six clickable views are held here so unbind can
 * detach their listeners, and five of them are also fragment fields. Four of the six share the
 * fragment's onClick, which receives the clicked view; the favorite image and the share button
 * have their own handlers.
 */
package com.belrator.android.ui.productdetails;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.views.LcwButton;
import com.belrator.android.views.LcwTextView;
import com.viewpagerindicator.CirclePageIndicator;

public class ProductDetailFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field. It also acts as the marker that rejects a second unbind.
     */
    private ProductDetailFragment target;

    /**
     * Only views that get click handlers are kept here. Plain views are referenced only by the
     * fragment's fields.
     */
    private View addToCartButton;
    private View imageViewDetailFavorite;
    private View btnShareProduct;
    private View sizeChart;
    private View washingChart;
    private View txtStore;

    /**
     * source is the fragment's root view, and every lookup searches within it. An id that lives
     * outside that hierarchy fails as missing.
     */
    public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
        this.target = target;

        target.sizeFilterContainer = Utils.findRequiredViewAsType(source, R.id.size_filters_container, "field 'sizeFilterContainer'", LinearLayout.class);
        target.colorFilterContainer = Utils.findRequiredViewAsType(source, R.id.color_filters_container, "field 'colorFilterContainer'", LinearLayout.class);
        target.heightFilterContainer = Utils.findRequiredViewAsType(source, R.id.height_filters_container, "field 'heightFilterContainer'", LinearLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        // The view serves as both a field and a click target, so it is found once by id and then
        // cast separately. The description names both uses, so a failure reports either one.
        target.addToCartButton = Utils.castView(Utils.findRequiredView(source, R.id.add_to_cart_button, "field 'addToCartButton' and method 'onClick'"), R.id.add_to_cart_button, "field 'addToCartButton'", LcwButton.class);
        addToCartButton = target.addToCartButton;
        // The debouncing listener ignores repeat taps until its reset is posted to the main
        // thread, so a rapid double tap calls onClick only once.
        c_2.a(addToCartButton, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.sizeScrollView = Utils.findRequiredViewAsType(source, R.id.size_scroll_view, "field 'sizeScrollView'", HorizontalScrollView.class);
        target.heightScrollView = Utils.findRequiredViewAsType(source, R.id.height_scroll_view, "field 'heightScrollView'", HorizontalScrollView.class);
        target.colorScrollView = Utils.findRequiredViewAsType(source, R.id.color_scroll_view, "field 'colorScrollView'", HorizontalScrollView.class);
        target.noStockMessage = Utils.findRequiredViewAsType(source, R.id.not_stock_message, "field 'noStockMessage'", LcwTextView.class);
        // The favorite image is routed to onClickFavoriteButton rather than to the shared onClick.
        target.imageViewDetailFavorite = Utils.castView(Utils.findRequiredView(source, R.id.imageViewDetailFavorite, "field 'imageViewDetailFavorite' and method 'onClickFavoriteButton'"), R.id.imageViewDetailFavorite, "field 'imageViewDetailFavorite'", ImageView.class);
        imageViewDetailFavorite = target.imageViewDetailFavorite;
        c_2.a(imageViewDetailFavorite, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavoriteButton(v);
            }
        });
        // The share button likewise has its own handler, onClickShareButton.
        target.btnShareProduct = Utils.castView(Utils.findRequiredView(source, R.id.btnShareProduct, "field 'btnShareProduct' and method 'onClickShareButton'"), R.id.btnShareProduct, "field 'btnShareProduct'", LcwButton.class);
        btnShareProduct = target.btnShareProduct;
        c_2.a(btnShareProduct, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShareButton(v);
            }
        });
        // viewBasket is looked up without a type check, so a view of any class satisfies this
        // field.
        target.viewBasket = Utils.findRequiredView(source, R.id.viewBasket, "field 'viewBasket'");
        target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", LcwTextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", LcwTextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", LcwTextView.class);
        target.priceWithInstallmentText = Utils.findRequiredViewAsType(source, R.id.price_with_installment, "field 'priceWithInstallmentText'", LcwTextView.class);
        target.heightFiltersLayout = Utils.findRequiredViewAsType(source, R.id.height_filters_layout, "field 'heightFiltersLayout'", LinearLayout.class);
        target.productCompositions = Utils.findRequiredViewAsType(source, R.id.product_compositions, "field 'productCompositions'", LinearLayout.class);
        target.productProperties = Utils.findRequiredViewAsType(source, R.id.product_properties, "field 'productProperties'", LinearLayout.class);
        target.productCodeContainer = Utils.findRequiredViewAsType(source, R.id.product_code_container, "field 'productCodeContainer'", LinearLayout.class);
        target.productDescriptions = Utils.findRequiredViewAsType(source, R.id.product_descriptions, "field 'productDescriptions'", LinearLayout.class);
        target.productMannequinProperties = Utils.findRequiredViewAsType(source, R.id.product_mannequin_properties, "field 'productMannequinProperties'", LinearLayout.class);
        // The size chart and washing chart both go to the shared onClick, the same handler as the
        // add-to-cart button.
        target.sizeChart = Utils.castView(Utils.findRequiredView(source, R.id.size_chart, "field 'sizeChart' and method 'onClick'"), R.id.size_chart, "field 'sizeChart'", LcwTextView.class);
        sizeChart = target.sizeChart;
        c_2.a(sizeChart, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.washingChart = Utils.castView(Utils.findRequiredView(source, R.id.washing_chart, "field 'washingChart' and method 'onClick'"), R.id.washing_chart, "field 'washingChart'", LcwTextView.class);
        washingChart = target.washingChart;
        c_2.a(washingChart, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.seperator = Utils.findRequiredViewAsType(source, R.id.seperator, "field 'seperator'", LcwTextView.class);
        target.txtProductDescription = Utils.findRequiredViewAsType(source, R.id.txtProductDescription, "field 'txtProductDescription'", LcwTextView.class);
        target.txtMannequinLegacySize = Utils.findRequiredViewAsType(source, R.id.txtMannequinLegacySize, "field 'txtMannequinLegacySize'", LcwTextView.class);
        // The pager and its indicator are bound as separate fields, and nothing here links one to
        // the other.
        target.pager = Utils.findRequiredViewAsType(source, R.id.product_detail_pager, "field 'pager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.product_detail_indicator, "field 'indicator'", CirclePageIndicator.class);
        target.productMessagesLayout = Utils.findRequiredViewAsType(source, R.id.product_messages, "field 'productMessagesLayout'", LinearLayout.class);

        // The store link is bound only as a click target. The fragment has no field for it, so
        // this class holds the only reference that unbind uses.
        txtStore = Utils.findRequiredView(source, R.id.go_to_search_in_store, "method 'onClick'");
        c_2.a(txtStore, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the old view tree. Fragment code
        // that reads them after unbind sees null.
        target.sizeFilterContainer = null;
        target.colorFilterContainer = null;
        target.heightFilterContainer = null;
        target.viewSwitcher = null;
        target.addToCartButton = null;
        target.scrollView = null;
        target.sizeScrollView = null;
        target.heightScrollView = null;
        target.colorScrollView = null;
        target.noStockMessage = null;
        target.imageViewDetailFavorite = null;
        target.btnShareProduct = null;
        target.viewBasket = null;
        target.brandName = null;
        target.productName = null;
        target.priceText = null;
        target.priceWithInstallmentText = null;
        target.heightFiltersLayout = null;
        target.productCompositions = null;
        target.productProperties = null;
        target.productCodeContainer = null;
        target.productDescriptions = null;
        target.productMannequinProperties = null;
        target.sizeChart = null;
        target.washingChart = null;
        target.seperator = null;
        target.txtProductDescription = null;
        target.txtMannequinLegacySize = null;
        target.pager = null;
        target.indicator = null;
        target.productMessagesLayout = null;

        // Each listener is detached through the same call that attached it, this time with null,
        // and then the reference held here is dropped.
        c_2.a(addToCartButton, (View.OnClickListener) null);
        addToCartButton = null;
        c_2.a(imageViewDetailFavorite, (View.OnClickListener) null);
        imageViewDetailFavorite = null;
        c_2.a(btnShareProduct, (View.OnClickListener) null);
        btnShareProduct = null;
        c_2.a(sizeChart, (View.OnClickListener) null);
        sizeChart = null;
        c_2.a(washingChart, (View.OnClickListener) null);
        washingChart = null;
        c_2.a(txtStore, (View.OnClickListener) null);
        txtStore = null;
    }
}
