/*
 * Holds the views of one of three layouts that share this binding class, and the constructor used
 * fixes variant at 0, 1 or 2. Each constructor fills the same ten slots with different views, so a
 * field's name says nothing certain about what it holds. contentLayout and linkText are typed
 * Object because variant 2 puts whole bindings in them. getRoot picks the root by variant, and the
 * getters at the end cast slots back to the types variant 0 stores.
 */
package app.view.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.checkout.presentation.checkout.component.agreement.AgreementComponentView;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

public final class AgreementBinding
implements ViewBinding {
    // Selects which of the layouts sharing this binding class is held
    public final int variant;
    public final LcwTextView bodyText;
    public final View checkImage;
    public final ViewGroup container;
    /**
     * Typed Object rather than View because variant 2 stores an OrderDetailBinding here and a
     * ConstraintTextBinding in linkText, and neither is passed as a view.
     */
    public final Object contentLayout;
    public final View group;
    public final Object linkText;
    public final View privacyWebView;
    public final LcwConstraintLayout root;
    public final View termsWebView;
    public final LcwTextView titleText;

    /**
     * Variant 0: the arguments fill the slots in this order, root first, and root is also what
     * getRoot returns.
     */
    public AgreementBinding(LcwConstraintLayout lcwConstraintLayout, LcwConstraintLayout lcwConstraintLayout2, FrameLayout frameLayout, LcwImageView lcwImageView, LcwImageView lcwImageView2, TextView textView, TextView textView2, LcwTextView lcwTextView, LcwTextView lcwTextView2, TextView textView3) {
        this.variant = 0;
        this.root = lcwConstraintLayout;
        this.contentLayout = lcwConstraintLayout2;
        this.container = frameLayout;
        this.checkImage = lcwImageView;
        this.group = lcwImageView2;
        this.linkText = textView;
        this.termsWebView = textView2;
        this.titleText = lcwTextView;
        this.bodyText = lcwTextView2;
        this.privacyWebView = textView3;
    }

    /**
     * Variant 1: the component view goes to container and is the root getRoot returns, while the
     * root field holds the third argument.
     */
    public AgreementBinding(AgreementComponentView agreementComponentView, LcwCheckBox lcwCheckBox, LcwConstraintLayout lcwConstraintLayout, LcwConstraintLayout lcwConstraintLayout2, Group group, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, WebView webView, WebView webView2) {
        this.variant = 1;
        this.container = agreementComponentView;
        this.checkImage = lcwCheckBox;
        this.root = lcwConstraintLayout;
        this.contentLayout = lcwConstraintLayout2;
        this.group = group;
        this.titleText = lcwTextView;
        this.bodyText = lcwTextView2;
        this.linkText = lcwTextView3;
        this.termsWebView = webView;
        this.privacyWebView = webView2;
    }

    /**
     * Variant 2: the two bindings land in the Object slots, and lists, groups and layouts fill the
     * View slots whatever those slots are named.
     */
    public AgreementBinding(LcwConstraintLayout lcwConstraintLayout, LcwTextView lcwTextView, OrderDetailBinding orderDetailBinding, LcwLinearLayout lcwLinearLayout, Group group, LcwRecyclerView lcwRecyclerView, ConstraintTextBinding constraintTextBinding, LcwLinearLayout lcwLinearLayout2, LcwTextView lcwTextView2, LcwTextView lcwTextView3) {
        this.variant = 2;
        this.root = lcwConstraintLayout;
        this.titleText = lcwTextView;
        this.contentLayout = orderDetailBinding;
        this.container = lcwLinearLayout;
        this.checkImage = group;
        this.group = lcwRecyclerView;
        this.linkText = constraintTextBinding;
        this.termsWebView = lcwLinearLayout2;
        this.bodyText = lcwTextView2;
        this.privacyWebView = lcwTextView3;
    }

    @Override
    public final View getRoot() {
        // Only variant 1 takes its root from container; 0, 2 and any other value return the root
        // field.
        switch (variant) {
            case 0:
                return this.root;
            case 1:
                return (AgreementComponentView) this.container;
            default:
                return this.root;
        }
    }

    // Variant 0's views under the names the delivery-info row (app.checkout.delivery3.DeliveryInfoAdapter) reads them by.
    public LcwConstraintLayout getClDeliveryInfo() { return (LcwConstraintLayout) contentLayout; }
    /**
     * Each cast holds only when the slot has the type variant 0's constructor gives it; on the
     * other variants a mismatched slot throws ClassCastException.
     */
    public FrameLayout getFlDeliveryProducts() { return (FrameLayout) container; }
    public LcwImageView getIvFirstImage() { return (LcwImageView) checkImage; }
    public LcwImageView getIvSecondImage() { return (LcwImageView) group; }
    public TextView getTvDeliveryDateInfo() { return (TextView) linkText; }
    public TextView getTvDeliveryDateTitle() { return (TextView) termsWebView; }
    public LcwTextView getTvDeliveryInfoTomorrow() { return titleText; }
    public LcwTextView getTvMoreImage() { return bodyText; }
    public TextView getTvSellerInfo() { return (TextView) privacyWebView; }
}
