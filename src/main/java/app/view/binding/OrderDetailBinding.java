/*
 * Gives four unrelated layouts one binding class, told apart by the type each constructor sets: 0
 * from inflate for a returned item row, 2 from bind for the cargo block of a completed return, and
 * 1 and 3 only through their own constructors. Every constructor fills the same twelve generically
 * named view fields in its own order, so what a field holds depends on type, and the named getters
 * read the type 2 mapping. Both factories throw a NullPointerException naming the first required
 * id they cannot find. getRoot returns root whatever the type.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView;
import com.lcw.feature.view.qrcode.ShowQRCodeComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwProgressBar;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;
import com.belrator.android.R;

import app.text.spans.SpanUtils;

public final class OrderDetailBinding implements ViewBinding {
    /**
     * Holds the size title text in type 0, the QR code component in type 2, a nested constraint
     * layout in type 1 and a progress bar in type 3, so read it according to type.
     */
    public final View bottomDividerView;

    public final LcwTextView firstTextView;

    public final LcwImageView imageView;

    /**
     * Type 0 puts the size text here and type 2 puts the QR code group here; types 1 and 3 put a
     * text view here.
     */
    public final View middleDividerView;

    public final LcwTextView fifthTextView;

    /**
     * Type 0: item title; type 1: second image; type 2: logo image; type 3: a linear layout.
     */
    public final View fourthProgressView;

    public final LcwTextView fourthTextView;

    /**
     * Type 0: old price; type 1: an inner constraint layout; type 2: action layout; type 3: a
     * progress bar.
     */
    public final View secondProgressView;

    public final LcwTextView secondTextView;

    /**
     * Type 0: the divider LcwView; types 1 and 2: a recycler view; type 3: a progress bar.
     */
    public final View thirdProgressView;

    public final LcwTextView thirdTextView;

    /**
     * Type 0: reason title text; type 2: info group; types 1 and 3: a text view.
     */
    public final View topDividerView;

    /**
     * Type 0: after the image, the ten texts fill firstTextView to fifthTextView, then the top,
     * middle and bottom divider fields, then fourthProgressView and secondProgressView, and the
     * trailing LcwView lands in thirdProgressView. inflate relies on this exact order.
     */
    public OrderDetailBinding(LcwConstraintLayout lcwConstraintLayout, LcwImageView lcwImageView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5, LcwTextView lcwTextView6, LcwTextView lcwTextView7, LcwTextView lcwTextView8, LcwTextView lcwTextView9, LcwTextView lcwTextView10, LcwView lcwView) {
        this.type = 0;
        this.root = lcwConstraintLayout;
        this.imageView = lcwImageView;
        this.firstTextView = lcwTextView;
        this.secondTextView = lcwTextView2;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
        this.topDividerView = lcwTextView6;
        this.middleDividerView = lcwTextView7;
        this.bottomDividerView = lcwTextView8;
        this.fourthProgressView = lcwTextView9;
        this.secondProgressView = lcwTextView10;
        this.thirdProgressView = lcwView;
    }

    /**
     * Type 3: the first progress bar goes to bottomDividerView, the linear layout to
     * fourthProgressView, and the last two texts to the top and middle divider fields.
     */
    public OrderDetailBinding(LcwConstraintLayout lcwConstraintLayout, LcwProgressBar lcwProgressBar, LcwTextView lcwTextView, LcwImageView lcwImageView, LcwLinearLayout lcwLinearLayout, LcwProgressBar lcwProgressBar2, LcwTextView lcwTextView2, LcwProgressBar lcwProgressBar3, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5, LcwTextView lcwTextView6, LcwTextView lcwTextView7) {
        this.type = 3;
        this.root = lcwConstraintLayout;
        this.bottomDividerView = lcwProgressBar;
        this.firstTextView = lcwTextView;
        this.imageView = lcwImageView;
        this.fourthProgressView = lcwLinearLayout;
        this.secondProgressView = lcwProgressBar2;
        this.secondTextView = lcwTextView2;
        this.thirdProgressView = lcwProgressBar3;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
        this.topDividerView = lcwTextView6;
        this.middleDividerView = lcwTextView7;
    }

    /**
     * Type 2: storing cargoComponentView in root compiles only because CargoComponentView is an
     * LcwConstraintLayout, and the two Groups and the QR component take the three divider fields
     * in order.
     */
    public OrderDetailBinding(CargoComponentView cargoComponentView, Group group, Group group2, ShowQRCodeComponentView showQRCodeComponentView, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwLinearLayout lcwLinearLayout, LcwRecyclerView lcwRecyclerView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5) {
        this.type = 2;
        this.root = cargoComponentView;
        this.topDividerView = group;
        this.middleDividerView = group2;
        this.bottomDividerView = showQRCodeComponentView;
        this.imageView = lcwImageView;
        this.fourthProgressView = lcwImageView2;
        this.secondProgressView = lcwLinearLayout;
        this.thirdProgressView = lcwRecyclerView;
        this.firstTextView = lcwTextView;
        this.secondTextView = lcwTextView2;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
    }

    /**
     * Type 1: the two inner constraint layouts go to bottomDividerView and secondProgressView, the
     * second image to fourthProgressView, and the recycler view to thirdProgressView.
     */
    public OrderDetailBinding(LcwConstraintLayout lcwConstraintLayout, LcwConstraintLayout lcwConstraintLayout2, LcwImageView lcwImageView, LcwImageView lcwImageView2, LcwConstraintLayout lcwConstraintLayout3, LcwRecyclerView lcwRecyclerView, LcwTextView lcwTextView, LcwTextView lcwTextView2, LcwTextView lcwTextView3, LcwTextView lcwTextView4, LcwTextView lcwTextView5, LcwTextView lcwTextView6, LcwTextView lcwTextView7) {
        this.type = 1;
        this.root = lcwConstraintLayout;
        this.bottomDividerView = lcwConstraintLayout2;
        this.imageView = lcwImageView;
        this.fourthProgressView = lcwImageView2;
        this.secondProgressView = lcwConstraintLayout3;
        this.thirdProgressView = lcwRecyclerView;
        this.firstTextView = lcwTextView;
        this.secondTextView = lcwTextView2;
        this.thirdTextView = lcwTextView3;
        this.fourthTextView = lcwTextView4;
        this.fifthTextView = lcwTextView5;
        this.topDividerView = lcwTextView6;
        this.middleDividerView = lcwTextView7;
    }

    /**
     * Binds type 2 to layout view_complete_return_cargo, inflated into a CargoComponentView (the
     * view passed in); the children go in by id order, as a generated binding fills them.
     */
    public static OrderDetailBinding bind(View view) {
        // Lookups run in this fixed order and each throws before the next starts. For example,
        // with infoGroup present but qrCodeGroup absent, the message names qrCodeGroup.
        Group infoGroup = (Group) SpanUtils.findViewByIdRecursive(R.id.infoGroup, view);
        if (infoGroup == null) {
            throw missing(view, R.id.infoGroup);
        }
        Group qrCodeGroup = (Group) SpanUtils.findViewByIdRecursive(R.id.qrCodeGroup, view);
        if (qrCodeGroup == null) {
            throw missing(view, R.id.qrCodeGroup);
        }
        ShowQRCodeComponentView showQrCode = (ShowQRCodeComponentView) SpanUtils.findViewByIdRecursive(R.id.showQrCode, view);
        if (showQrCode == null) {
            throw missing(view, R.id.showQrCode);
        }
        LcwImageView codeImage = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.codeImage, view);
        if (codeImage == null) {
            throw missing(view, R.id.codeImage);
        }
        LcwImageView logoImage = (LcwImageView) SpanUtils.findViewByIdRecursive(R.id.logoImage, view);
        if (logoImage == null) {
            throw missing(view, R.id.logoImage);
        }
        LcwLinearLayout actionLayout = (LcwLinearLayout) SpanUtils.findViewByIdRecursive(R.id.actionLayout, view);
        if (actionLayout == null) {
            throw missing(view, R.id.actionLayout);
        }
        LcwRecyclerView stepsRecyclerView = (LcwRecyclerView) SpanUtils.findViewByIdRecursive(R.id.stepsRecyclerView, view);
        if (stepsRecyclerView == null) {
            throw missing(view, R.id.stepsRecyclerView);
        }
        LcwTextView cargoCompanyText = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.cargoCompanyText, view);
        if (cargoCompanyText == null) {
            throw missing(view, R.id.cargoCompanyText);
        }
        LcwTextView descriptionText = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.descriptionText, view);
        if (descriptionText == null) {
            throw missing(view, R.id.descriptionText);
        }
        LcwTextView infoText = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.infoText, view);
        if (infoText == null) {
            throw missing(view, R.id.infoText);
        }
        LcwTextView returnCodeText = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.returnCodeText, view);
        if (returnCodeText == null) {
            throw missing(view, R.id.returnCodeText);
        }
        LcwTextView titleText = (LcwTextView) SpanUtils.findViewByIdRecursive(R.id.titleText, view);
        if (titleText == null) {
            throw missing(view, R.id.titleText);
        }
        // The root is cast only after every child is found, so a view that is not a
        // CargoComponentView fails with ClassCastException rather than with the missing-view
        // error.
        return new OrderDetailBinding((CargoComponentView) view, infoGroup, qrCodeGroup, showQrCode, codeImage, logoImage, actionLayout, stepsRecyclerView, cargoCompanyText, descriptionText, infoText, returnCodeText, titleText);
    }

    /**
     * Type 0 as the return's item rows build it (OrderItemsAdapter), on layout/item_simulation_result.xml:
     * the image, then brand, price, quantity, quantity title and reason, the reason title, size and size
     * title in the divider fields, the title and the old price in the progress fields, and the divider.
     */
    public static OrderDetailBinding inflate(View view) {
        // Inflates nothing itself: it looks up children of an already inflated view through
        // required. Java evaluates arguments left to right, so the root cast to
        // LcwConstraintLayout happens before any lookup, and ivReturnItemImage is the first id
        // checked.
        return new OrderDetailBinding((LcwConstraintLayout) view, (LcwImageView) required(view, R.id.ivReturnItemImage),
                (LcwTextView) required(view, R.id.tvReturnItemBrand), (LcwTextView) required(view, R.id.tvReturnItemPrice),
                (LcwTextView) required(view, R.id.tvReturnItemQuantity), (LcwTextView) required(view, R.id.tvReturnItemQuantityTitle),
                (LcwTextView) required(view, R.id.tvReturnItemReason), (LcwTextView) required(view, R.id.tvReturnItemReasonTitle),
                (LcwTextView) required(view, R.id.tvReturnItemSize), (LcwTextView) required(view, R.id.tvReturnItemSizeTitle),
                (LcwTextView) required(view, R.id.tvReturnItemTitle), (LcwTextView) required(view, R.id.tvReturnItemOldPrice),
                (LcwView) required(view, R.id.viewReturnItemDivider));
    }

    /**
     * Uses the platform findViewById, which searches the view and its descendants. It returns the
     * match or throws the shared missing-view error, so inflate never passes null into the
     * constructor.
     */
    private static View required(View view, int id) {
        View child = view.findViewById(id);
        if (child == null) {
            throw missing(view, id);
        }
        return child;
    }

    /**
     * Returns the exception instead of throwing it, so call sites read throw missing(...).
     * getResourceName yields the id's full package:type/name and throws
     * Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Type 2's children under the names the return's cargo row reads them by (CompleteReturnAdapter).
    public View getInfoGroup() {
        // Meaningful only for type 2. On a type 0 binding the same call returns the reason title
        // text, because the getters read fields, not layouts.
        return topDividerView;
    }

    public View getQrCodeGroup() {
        return middleDividerView;
    }

    public View getShowQrCode() {
        return bottomDividerView;
    }

    public LcwImageView getCodeImage() {
        return imageView;
    }

    /**
     * Declared as View, like the other getters over View fields, so callers that need image or
     * layout methods must cast.
     */
    public View getLogoImage() {
        return fourthProgressView;
    }

    public View getActionLayout() {
        return secondProgressView;
    }

    public View getStepsRecyclerView() {
        return thirdProgressView;
    }

    public LcwTextView getCargoCompanyText() {
        return firstTextView;
    }

    public LcwTextView getDescriptionText() {
        return secondTextView;
    }

    public LcwTextView getInfoText() {
        return thirdTextView;
    }

    public LcwTextView getReturnCodeText() {
        return fourthTextView;
    }

    public LcwTextView getTitleText() {
        return fifthTextView;
    }

    /**
     * One LcwConstraintLayout field serves every type; type 2 keeps its CargoComponentView here.
     */
    public final LcwConstraintLayout root;

    /**
     * Fixed per constructor (0, 1, 2 or 3) and read only by getRoot.
     */
    public final int type;

    @Override // ViewBinding
    public View getRoot() {
        // Every branch returns the same object. The cast in case 2 only changes the static type
        // and cannot fail, since only the type 2 constructor sets that type and it takes a
        // CargoComponentView.
        switch (this.type) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            case 2:
                return (CargoComponentView) this.root;
            default:
                return this.root;
        }
    }
}
