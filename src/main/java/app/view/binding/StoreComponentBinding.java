/*
 * Wraps many different inflated layouts in one binding: a root ViewGroup and four generic view
 * slots (headerView, firstView, footerView, secondView) whose meaning is set by an integer
 * viewType. Constructors are overloaded on the declared types of their arguments and assign by
 * parameter name, so the same argument position can land in different slots; several set viewType
 * themselves. The bind and inflate factories look children up by id through
 * ViewLookup.findChildViewById in a fixed order and throw NullPointerException naming the first
 * absent id. Typed getters cast the slots under each layout's names, and getRoot casts the root
 * for the viewType.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.storeinfo.StoreInfoComponentView;
import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.feature.view.progressbutton.LcwProgressButton;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwRadioButton;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import views.ViewLookup;

public final class StoreComponentBinding implements ViewBinding {

    /**
     * Chooses getRoot's cast and, for viewType 3, makes getRoot return headerView instead of
     * rootGroup.
     */
    public final int viewType;
    public final ViewGroup rootGroup;
    public final View headerView;
    public final View firstView;
    public final View footerView;
    public final View secondView;

    /**
     * Binds view_store_info inflated into a StoreInfoComponentView (type 8): the title, then the
     * store's name, phone and address. Throws NullPointerException naming the first view missing.
     */
    public static StoreComponentBinding bind(View view) {
        // Looked up in this order, so if the title and the phone are both absent, the exception
        // names tvTitle's id.
        int[] ids = {R.id.tvTitle, R.id.tvStoreName, R.id.tvStorePhone, R.id.tvStoreAddress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewLookup.findChildViewById(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Only the general six-parameter constructor accepts four View arguments, so the views
        // land positionally: title in headerView, name in firstView, phone in footerView and
        // address in secondView. The ViewGroup cast throws ClassCastException for a view that is
        // not a group, and getRoot later requires a StoreInfoComponentView.
        return new StoreComponentBinding((ViewGroup) view, views[0], views[1], views[2], views[3], 8);
    }

    /** The wish list info dialog's views (viewType 0): OK button, close icon, message list. */
    public View getBtnOk() {
        return headerView;
    }

    public View getIvClose() {
        return firstView;
    }

    public View getRvMessageList() {
        return footerView;
    }

    /** The OK button and the title, under the names the dialog's view state sets them by. */
    public View getButtonOkay() {
        // Reads the same headerView as getBtnOk, so both names reach one view.
        return headerView;
    }

    public View getTextPelsaBex() {
        // Shares secondView with getTvStoreAddress and getTvCounter; which view that is depends on
        // the viewType.
        return secondView;
    }

    /** The store info's title (type 8). */
    public LcwTextView getTvTitle() {
        return (LcwTextView) headerView;
    }

    /** The store's name (type 8). */
    public LcwTextView getTvStoreName() {
        return (LcwTextView) firstView;
    }

    /** The store's phone (type 8). */
    public LcwTextView getTvStorePhone() {
        return (LcwTextView) footerView;
    }

    /** The store's address (type 8). */
    public LcwTextView getTvStoreAddress() {
        return (LcwTextView) secondView;
    }

    /** The counter of LcwCounterEditText's row (type 12). */
    public LcwTextView getTvCounter() {
        return (LcwTextView) secondView;
    }

    /**
     * General constructor that stores its four views positionally as headerView, firstView,
     * footerView and secondView; bind, inflate and the type 17 constructor rely on this order.
     */
    public StoreComponentBinding(ViewGroup rootGroup, View headerView, View firstView, View footerView,
                                 View secondView, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.headerView = headerView;
        this.firstView = firstView;
        this.footerView = footerView;
        this.secondView = secondView;
    }

    /**
     * Sets viewType 4. The second constraint layout goes to headerView, and of the two texts the
     * first goes to secondView and the second to footerView.
     */
    public StoreComponentBinding(LcwConstraintLayout rootGroup, LcwConstraintLayout headerView,
                                  LcwRadioButton firstView,
                                  LcwTextView secondView, LcwTextView footerView) {
        this.viewType = 4;
        this.rootGroup = rootGroup;
        this.headerView = headerView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.footerView = footerView;
    }

    /**
     * Sets viewType 3. Unlike the other constructors, its first argument is headerView rather than
     * the root; getRoot returns that headerView for type 3, while rootGroup holds the constraint
     * layout passed third.
     */
    public StoreComponentBinding(LcwLinearLayout headerView, LcwImageView firstView,
                                  LcwConstraintLayout rootGroup,
        LcwTextView secondView, LcwImageView footerView) {
        this.viewType = 3;
        this.headerView = headerView;
        this.firstView = firstView;
        this.rootGroup = rootGroup;
        this.secondView = secondView;
        this.footerView = footerView;
    }

    /**
     * viewType comes from the caller. The image goes in firstView and the text in secondView, then
     * the two plain Views in headerView and footerView.
     */
    public StoreComponentBinding(ConstraintLayout rootGroup, LcwImageView firstView, LcwTextView secondView,
                                  View headerView, View footerView, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.secondView = secondView;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    /**
     * When the second argument is declared LcwTextView, this overload is more specific than the
     * general one. It sends that text to secondView and the next three Views to headerView,
     * firstView and footerView.
     */
    public StoreComponentBinding(ViewGroup rootGroup, LcwTextView secondView, View headerView,
                                  View firstView,
        View footerView, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.secondView = secondView;
        this.headerView = headerView;
        this.firstView = firstView;
        this.footerView = footerView;
    }

    /**
     * More specific than the general overload for an LcwImageView followed by a View and two
     * LcwTextViews: the image goes to firstView, the View to headerView, and the texts to
     * secondView and then footerView.
     */
    public StoreComponentBinding(ViewGroup rootGroup, LcwImageView firstView, View headerView,
                                  LcwTextView secondView,
        LcwTextView footerView, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.firstView = firstView;
        this.headerView = headerView;
        this.secondView = secondView;
        this.footerView = footerView;
    }

    /**
     * When the second argument is declared EditText, this overload applies. The first text
     * argument lands in secondView and the second in firstView.
     */
    public StoreComponentBinding(ViewGroup rootGroup, EditText headerView, LcwTextView secondView,
                                  LcwTextView firstView, LcwTextView footerView, int viewType) {
        this.viewType = viewType;
        this.rootGroup = rootGroup;
        this.headerView = headerView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.footerView = footerView;
    }

    /**
     * The stylist's one-row image option (item_combine_options_img_row, viewType 17): the card,
     * its like image, the option's image and its description, as PelriRoQuestionAdapter builds
     * and reads it.
     */
    public StoreComponentBinding(MaterialCardView rootGroup, MaterialCardView headerView, LcwImageView firstView,
                                 LcwImageView footerView, LcwTextView secondView) {
        // The general constructor is the only six-parameter overload these declared types fit. So
        // the card goes to headerView, the like image to firstView, the option image to footerView
        // and the text to secondView, matching the getters below.
        this(rootGroup, headerView, firstView, footerView, secondView, 17);
    }

    public MaterialCardView getCardView() { return (MaterialCardView) headerView; }
    public LcwImageView getImageLike() { return (LcwImageView) firstView; }
    public LcwImageView getImageProduct() { return (LcwImageView) footerView; }
    public LcwTextView getTextDescription() { return (LcwTextView) secondView; }

    // extraLayout is accepted but not kept by this binding.
    public StoreComponentBinding(LinearLayout rootGroup, FrameLayout headerView, FrameLayout firstView,
        FrameLayout extraLayout, FrameLayout footerView, TextView secondView) {
        // Sets viewType 15, whose getRoot cast is LinearLayout.
        this.viewType = 15;
        this.rootGroup = rootGroup;
        this.headerView = headerView;
        this.firstView = firstView;
        this.footerView = footerView;
        this.secondView = secondView;
    }

    /**
     * Inflates item_outfit_triple (viewType 23, an LcwLinearLayout root): an outfit of three
     * pieces, their pictures in headerView, firstView and footerView and its get-the-look text in
     * secondView. Throws NullPointerException naming the first view missing.
     */
    public static StoreComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the row's own root. Attaching by hand afterwards
        // needs a non-null parent when attachToParent is true, and the root stays attached even if
        // a lookup below throws.
        View root = inflater.inflate(R.layout.item_outfit_triple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup order decides which id the exception names: with the second and third images
        // both absent, it names secondOutfitImageView.
        int[] ids = {R.id.firstOutfitImageView, R.id.secondOutfitImageView, R.id.thirdOutfitImageView, R.id.getCombineText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewLookup.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Four View arguments select the general constructor, so the three pictures go to
        // headerView, firstView and footerView and the text to secondView. viewType 23 has no case
        // in getRoot and takes the default LcwLinearLayout cast.
        return new StoreComponentBinding((ViewGroup) root, views[0], views[1], views[2], views[3], 23);
    }

    // item_outfit_triple (viewType 23): its views under the names OutfitCombinesAdapter reads them by.
    public ImageView getFirstOutfitImageView() { return (ImageView) headerView; }
    public ImageView getSecondOutfitImageView() { return (ImageView) firstView; }
    public ImageView getThirdOutfitImageView() { return (ImageView) footerView; }
    public View getGetCombineText() { return secondView; }

    // The root's concrete type depends on the layout this binding was created for.
    @Override
    public final View getRoot() {
        // Each case only checks the root's class at run time, throwing ClassCastException when the
        // root was built for a different viewType; viewType 23 and any other value without a case
        // fall to the LcwLinearLayout cast.
        switch (viewType) {
            case 2 : {
                return (ConstraintLayout) rootGroup;
            }
            case 13 : {
                return (LcwLinearLayout) rootGroup;
            }
            case 1 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 5 : {
                return (ConstraintLayout) rootGroup;
            }
            case 22 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 21 : {
                return (ConstraintLayout) rootGroup;
            }
            case 15 : {
                return (LinearLayout) rootGroup;
            }
            case 3 : {
                // Type 3 keeps its LcwLinearLayout in headerView, so the view returned here is
                // that slot rather than rootGroup.
                return (LcwLinearLayout) headerView;
            }
            case 10 : {
                return (HeaderComponentView) rootGroup;
            }
            case 17 : {
                return (MaterialCardView) rootGroup;
            }
            case 9 : {
                return (ConstraintLayout) rootGroup;
            }
            case 18 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 4 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 7 : {
                return (LcwLinearLayout) rootGroup;
            }
            case 12 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 20 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 11 : {
                return (LcwProgressButton) rootGroup;
            }
            case 6 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 19 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 8 : {
                return (StoreInfoComponentView) rootGroup;
            }
            case 16 : {
                return (LcwConstraintLayout) rootGroup;
            }
            case 14 : {
                return (FrameLayout) rootGroup;
            }
            case 0 : {
                return (LcwConstraintLayout) rootGroup;
            }
            default : {
                return (LcwLinearLayout) rootGroup;
            }
        }
    }


    /** The no-stock row's views (NoStockAdapter's binding, viewType 2). */
    public LcwImageView getIvNoStock() {
        return (LcwImageView) firstView;
    }

    public LcwImageView getIvOverlayIcon() {
        return (LcwImageView) headerView;
    }

    public LcwTextView getTvNoStock() {
        return (LcwTextView) secondView;
    }

    public LcwTextView getTvProductSize() {
        return (LcwTextView) footerView;
    }

    /**
     * Returns rootGroup without getRoot's cast; for viewType 3 this differs from getRoot, which
     * returns headerView.
     */
    public ViewGroup getClItemBasket() {
        return rootGroup;
    }
}
