/*
 * Lets many unrelated layouts share one binding class with a ViewGroup root and six generically
 * named view fields, each binding tagged by an int type that getRoot switches on to cast root back
 * to that layout's root class. The seven-argument constructors fix the type (0, 1, 2, 5, 7, 10, 11
 * or 12), and the eight-argument ones take it as a parameter. Each constructor stores its views in
 * its own slot order, so a field's content depends on type. bind builds type 13 and inflate builds
 * type 7, and the named getters at the end undo the slot mapping for types 7 and 10.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lcw.feature.checkout.presentation.orderdetail.component.priterix.OrderDetailPriteRixComponentView;
import com.lcw.feature.component.widgets.WidgetSliderComponentView;
import com.lcw.feature.precheckout.presentation.productlist.component.LcwHeaderOutfitView;
import com.lcw.uicomponent.edittext.LcwValidateEditText;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;
import com.belrator.android.R;

import app.text.spans.SpanUtils;

public final class OrderItemBinding implements ViewBinding {
    /**
     * Declared as ViewGroup so every layout's root fits; getRoot narrows it back per type.
     */
    public final ViewGroup root;

    /**
     * Every constructor except the all-View one stores an LcwImageView here, such as the select
     * icon in type 13 and the dislike image in type 10.
     */
    public final View descriptionView;

    /**
     * Its class varies most by type: a button in type 10, an edit text in type 5, a recycler view
     * in types 0, 1 and 7, and a text in types 2, 12 and 13.
     */
    public final View shippingTimeTitleView;

    /**
     * Every typed constructor stores a text view here, such as tvDescription in type 13 and the
     * like text in type 10.
     */
    public final View selectIconView;

    /**
     * Also a text view in every typed constructor. In type 13 it is the estimated shipping time.
     */
    public final View dateAreaView;

    /**
     * In type 13, bind stores the root itself here. In other types it holds an image, a button, a
     * list or a shimmer frame.
     */
    public final View shippingTimeView;

    /**
     * Holds tvTitle in type 13, the question text in type 10, the popular-products shimmer in type
     * 7 and an LcwView in type 0.
     */
    public final View titleView;

    /**
     * Takes the type as an argument and stores the six views in a different slot order: the first
     * goes to selectIconView, unlike in the eight-argument form below.
     */
    public OrderItemBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, View view5, View view6, int i10) {
        this.type = i10;
        this.root = viewGroup;
        this.selectIconView = view;
        this.dateAreaView = view2;
        this.descriptionView = view3;
        this.shippingTimeView = view4;
        this.shippingTimeTitleView = view5;
        this.titleView = view6;
    }

    /**
     * Looks up each required child in turn. i10 always holds the id being looked up, so the
     * exception names the first missing one. Its one caller is LcwHeaderOutfitView, whose type
     * (above 12) getRoot casts back to it.
     */
    public static OrderItemBinding bind(View view) {
        int i10 = R.id.ivSelect;
        LcwImageView lcwImageView = (LcwImageView) SpanUtils.findViewByIdRecursive(i10, view);
        if (lcwImageView != null) {
            i10 = R.id.llDateArea;
            // llDateArea is only checked for presence; its reference is not kept.
            if (((LcwLinearLayout) SpanUtils.findViewByIdRecursive(i10, view)) != null) {
                // The ViewGroup cast runs only after ivSelect and llDateArea are found, so a root
                // of the wrong class surfaces as ClassCastException at this step.
                ViewGroup root = (ViewGroup) view;
                i10 = R.id.tvDescription;
                LcwTextView lcwTextView = (LcwTextView) SpanUtils.findViewByIdRecursive(i10, view);
                if (lcwTextView != null) {
                    i10 = R.id.tvEstimatedShippingTime;
                    LcwTextView lcwTextView2 = (LcwTextView) SpanUtils.findViewByIdRecursive(i10, view);
                    if (lcwTextView2 != null) {
                        i10 = R.id.tvEstimatedShippingTimeTitle;
                        LcwTextView lcwTextView3 = (LcwTextView) SpanUtils.findViewByIdRecursive(i10, view);
                        if (lcwTextView3 != null) {
                            i10 = R.id.tvTitle;
                            LcwTextView lcwTextView4 = (LcwTextView) SpanUtils.findViewByIdRecursive(i10, view);
                            if (lcwTextView4 != null) {
                                // Java overload resolution picks the constructor taking
                                // (ViewGroup, LcwImageView, View, LcwTextView...), not the
                                // all-View one, because it is more specific.
                                return new OrderItemBinding(root, lcwImageView, root, lcwTextView, lcwTextView2, lcwTextView3, lcwTextView4, 13);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. For example, with ivSelect and llDateArea present but
        // tvDescription absent, i10 still holds tvDescription's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }

    /**
     * Chosen by bind: the image goes to descriptionView, the third argument (the root, in bind) to
     * shippingTimeView, and the four texts to selectIconView, dateAreaView, shippingTimeTitleView
     * and titleView in that order.
     */
    public OrderItemBinding(ViewGroup viewGroup, LcwImageView lcwImageView, View view, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, int i10) {
        this.type = i10;
        this.root = viewGroup;
        this.descriptionView = lcwImageView;
        this.shippingTimeView = view;
        this.selectIconView = lcwTextView;
        this.dateAreaView = lcwTextView2;
        this.shippingTimeTitleView = lcwTextView3;
        this.titleView = lcwTextView4;
    }

    /**
     * Type 12: one image, then five texts that fill selectIconView, dateAreaView,
     * shippingTimeView, shippingTimeTitleView and titleView in that order.
     */
    public OrderItemBinding(LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5) {
        this.type = 12;
        this.root = lcwConstraintLayout;
        this.descriptionView = lcwImageView;
        this.selectIconView = lcwTextView;
        this.dateAreaView = lcwTextView2;
        this.shippingTimeView = lcwTextView3;
        this.shippingTimeTitleView = lcwTextView4;
        this.titleView = lcwTextView5;
    }

    /**
     * Type 10: the getFinishButton to getQuestionText getters below read these exact slots, so
     * reordering these assignments breaks them.
     */
    public OrderItemBinding(ConstraintLayout constraintLayout, LcwButtonPrimary lcwButtonPrimary, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3) {
        this.type = 10;
        this.root = constraintLayout;
        this.shippingTimeTitleView = lcwButtonPrimary;
        this.descriptionView = lcwImageView;
        this.shippingTimeView = lcwImageView2;
        this.selectIconView = lcwTextView;
        this.dateAreaView = lcwTextView2;
        this.titleView = lcwTextView3;
    }

    /**
     * Type 5: root is the third argument, not the first. The leading edit text goes to
     * shippingTimeTitleView and the button to shippingTimeView.
     */
    public OrderItemBinding(LcwValidateEditText lcwValidateEditText, LcwButtonPrimary lcwButtonPrimary, LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3) {
        this.type = 5;
        this.root = lcwConstraintLayout;
        this.shippingTimeView = lcwButtonPrimary;
        this.selectIconView = lcwTextView;
        this.shippingTimeTitleView = lcwValidateEditText;
        this.descriptionView = lcwImageView;
        this.dateAreaView = lcwTextView2;
        this.titleView = lcwTextView3;
    }

    /**
     * Type 0: the trailing LcwView lands in titleView and the recycler view in
     * shippingTimeTitleView.
     */
    public OrderItemBinding(LcwConstraintLayout lcwConstraintLayout, LcwTextView lcwTextView, LcwImageView lcwImageView, LcwTextView lcwTextView2, LcwImageView lcwImageView2, LcwRecyclerView lcwRecyclerView, LcwView lcwView) {
        this.type = 0;
        this.root = lcwConstraintLayout;
        this.selectIconView = lcwTextView;
        this.descriptionView = lcwImageView;
        this.dateAreaView = lcwTextView2;
        this.shippingTimeView = lcwImageView2;
        this.shippingTimeTitleView = lcwRecyclerView;
        this.titleView = lcwView;
    }

    /**
     * Type 2: the AppCompatImageView goes to shippingTimeView and the LcwImageView to
     * descriptionView.
     */
    public OrderItemBinding(LcwConstraintLayout lcwConstraintLayout, AppCompatImageView appCompatImageView, LcwImageView lcwImageView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4) {
        this.type = 2;
        this.root = lcwConstraintLayout;
        this.shippingTimeView = appCompatImageView;
        this.descriptionView = lcwImageView;
        this.selectIconView = lcwTextView;
        this.dateAreaView = lcwTextView2;
        this.shippingTimeTitleView = lcwTextView3;
        this.titleView = lcwTextView4;
    }

    /**
     * Type 1: the first recycler view goes to shippingTimeTitleView and the second to
     * shippingTimeView.
     */
    public OrderItemBinding(LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwRecyclerView lcwRecyclerView, LcwRecyclerView lcwRecyclerView2, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3) {
        this.type = 1;
        this.root = lcwConstraintLayout;
        this.descriptionView = lcwImageView;
        this.shippingTimeTitleView = lcwRecyclerView;
        this.shippingTimeView = lcwRecyclerView2;
        this.selectIconView = lcwTextView;
        this.dateAreaView = lcwTextView2;
        this.titleView = lcwTextView3;
    }

    /**
     * Type 11: the two inner constraint layouts fill shippingTimeTitleView and titleView.
     */
    public OrderItemBinding(LcwConstraintLayout lcwConstraintLayout, LcwConstraintLayout lcwConstraintLayout2, LcwConstraintLayout lcwConstraintLayout3, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwTextView lcwTextView, LcwTextView lcwTextView2) {
        this.type = 11;
        this.root = lcwConstraintLayout;
        this.shippingTimeTitleView = lcwConstraintLayout2;
        this.titleView = lcwConstraintLayout3;
        this.descriptionView = lcwImageView;
        this.shippingTimeView = lcwImageView2;
        this.selectIconView = lcwTextView;
        this.dateAreaView = lcwTextView2;
    }

    /**
     * Type 7: the slider itself is the root, and the getIvInterestInfo to getTvProductTitle
     * getters depend on this slot order.
     */
    public OrderItemBinding(WidgetSliderComponentView widgetSliderComponentView, LcwImageView lcwImageView, LcwRecyclerView lcwRecyclerView, ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, LcwTextView lcwTextView, LcwTextView lcwTextView2) {
        this.type = 7;
        this.root = widgetSliderComponentView;
        this.descriptionView = lcwImageView;
        this.shippingTimeTitleView = lcwRecyclerView;
        this.shippingTimeView = shimmerFrameLayout;
        this.titleView = shimmerFrameLayout2;
        this.selectIconView = lcwTextView;
        this.dateAreaView = lcwTextView2;
    }

    /**
     * Set by every constructor: fixed in the seven-argument ones and passed in to the
     * eight-argument ones.
     */
    public final int type;

    @Override
    public View getRoot() {
        // Each case only narrows the static type, and a root of another class throws
        // ClassCastException. For example, type 7 requires a WidgetSliderComponentView, and a
        // negative type falls to the default LcwHeaderOutfitView cast.
        switch (this.type) {
            case 0:
                return (LcwConstraintLayout) this.root;
            case 1:
                return (LcwConstraintLayout) this.root;
            case 2:
                return (LcwConstraintLayout) this.root;
            case 3:
                return (LcwLinearLayout) this.root;
            case 4:
                return (OrderDetailPriteRixComponentView) this.root;
            case 5:
                return (LcwConstraintLayout) this.root;
            case 6:
                return (LcwConstraintLayout) this.root;
            case 7:
                return (WidgetSliderComponentView) this.root;
            case 8:
                return (LinearLayout) this.root;
            case 9:
                return (LinearLayout) this.root;
            case 10:
                return (ConstraintLayout) this.root;
            case 11:
                return (LcwConstraintLayout) this.root;
            case 12:
                return (LcwConstraintLayout) this.root;
            default:
                return (LcwHeaderOutfitView) this.root;
        }
    }

    /**
     * Type 7: inflates the slider's views into the slider itself (view_widget_slider_component is a
     * merge layout) and binds them.
     */
    public static OrderItemBinding inflate(LayoutInflater inflater, WidgetSliderComponentView parent) {
        // The two-argument inflate attaches the inflated children to parent, which a merge layout
        // requires; with a null parent it throws InflateException.
        inflater.inflate(R.layout.view_widget_slider_component, parent);
        // Lookups search from parent and run left to right, so the error names the first missing
        // id in argument order.
        return new OrderItemBinding(parent, (LcwImageView) required(R.id.ivInterestInfo, parent),
                (LcwRecyclerView) required(R.id.rvProductList, parent), (ShimmerFrameLayout) required(R.id.shimmerFrame, parent),
                (ShimmerFrameLayout) required(R.id.shimmerFrameForPopularProducts, parent),
                (LcwTextView) required(R.id.tvProductCount, parent), (LcwTextView) required(R.id.tvProductTitle, parent));
    }

    /**
     * Argument order is (id, root), the reverse of OrderDetailBinding's helper. On failure it
     * gives the same message as bind.
     */
    private static View required(int id, View root) {
        View view = SpanUtils.findViewByIdRecursive(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    // Type 7's views under the names the slider (WidgetSliderComponentView) reads them by.
    public LcwImageView getIvInterestInfo() { return (LcwImageView) descriptionView; }
    /**
     * Each cast throws ClassCastException unless this binding was built as type 7, since other
     * types hold different views in the same slots.
     */
    public LcwRecyclerView getRvProductList() { return (LcwRecyclerView) shippingTimeTitleView; }
    public ShimmerFrameLayout getShimmerFrame() { return (ShimmerFrameLayout) shippingTimeView; }
    public ShimmerFrameLayout getShimmerFrameForPopularProducts() { return (ShimmerFrameLayout) titleView; }
    public LcwTextView getTvProductCount() { return (LcwTextView) selectIconView; }
    public LcwTextView getTvProductTitle() { return (LcwTextView) dateAreaView; }

    // Type 10 (item_answered_question, an answered stylist question): its views under the names
    // PelriRoQuestionAdapter2 reads them by.
    public LcwButtonPrimary getFinishButton() { return (LcwButtonPrimary) shippingTimeTitleView; }
    /**
     * Valid only on a type 10 binding. On type 7, for example, getDislikeImage would return the
     * interest info image.
     */
    public LcwImageView getDislikeImage() { return (LcwImageView) descriptionView; }
    public LcwImageView getLikeImage() { return (LcwImageView) shippingTimeView; }
    public LcwTextView getLikeText() { return (LcwTextView) selectIconView; }
    public LcwTextView getDislikeText() { return (LcwTextView) dateAreaView; }
    public LcwTextView getQuestionText() { return (LcwTextView) titleView; }
}
