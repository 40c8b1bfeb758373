package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwRelativeLayout;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;
import com.belrator.android.R;

import views.ViewLookup;

/**
 * One binding for two readers: PaymentTypeComponentView builds it from view_payment_type's
 * children, and WishListAdapter inflates item_wish_list through it. The members of the reader that
 * did not build it are null.
 */
public final class OrderDetailBinding2 implements ViewBinding {
    public final View root;

    public final LcwCheckBox cbGiftCard;
    public final LcwConstraintLayout clPaymentTypeContent;
    public final LcwConstraintLayout clPaymentTypeTitle;
    public final LcwImageView ivSelectPaymentTypeView;
    public final LcwView briroDexLine;
    public final LcwConstraintLayout briroDexWarningParent;
    public final LcwRecyclerView rvBriroDex;
    public final LcwRecyclerView rvPaymentType;
    public final LcwTextView tvGiftCardDescription;
    public final LcwTextView tvLoanPaymentMessage;
    public final LcwTextView tvPaymentType;
    public final LcwTextView tvPaymentTypeCount;
    public final LcwTextView tvPaymentTypeTitle;
    public final LcwTextView tvSelectPaymentType;

    public final LcwRelativeLayout rlStatusInfo;
    public final LcwTextView tvStatusInfo;
    public final LcwImageView ivOrder;
    public final LcwTextView storeName;
    public final LcwTextView productName;
    public final LcwTextView orderSize;
    public final LcwTextView orderColor;
    public final LcwTextView tvPrice;
    public final LcwTextView tvFirstPrice;
    public final LcwTextView requestedLabel;
    public final LcwTextView requestedQuantity;
    public final LcwTextView purchasedLabel;
    public final LcwTextView purchasedQuantity;
    public final View onLine;

    public OrderDetailBinding2(View root, LcwCheckBox cbGiftCard, LcwConstraintLayout clPaymentTypeContent,
                               LcwConstraintLayout clPaymentTypeTitle, LcwImageView ivSelectPaymentTypeView,
                               LcwView briroDexLine, LcwConstraintLayout briroDexWarningParent,
                               LcwRecyclerView rvBriroDex, LcwRecyclerView rvPaymentType,
                               LcwTextView tvGiftCardDescription, LcwTextView tvLoanPaymentMessage,
                               LcwTextView tvPaymentType, LcwTextView tvPaymentTypeCount,
                               LcwTextView tvPaymentTypeTitle, LcwTextView tvSelectPaymentType) {
        this.root = root;
        this.cbGiftCard = cbGiftCard;
        this.clPaymentTypeContent = clPaymentTypeContent;
        this.clPaymentTypeTitle = clPaymentTypeTitle;
        this.ivSelectPaymentTypeView = ivSelectPaymentTypeView;
        this.briroDexLine = briroDexLine;
        this.briroDexWarningParent = briroDexWarningParent;
        this.rvBriroDex = rvBriroDex;
        this.rvPaymentType = rvPaymentType;
        this.tvGiftCardDescription = tvGiftCardDescription;
        this.tvLoanPaymentMessage = tvLoanPaymentMessage;
        this.tvPaymentType = tvPaymentType;
        this.tvPaymentTypeCount = tvPaymentTypeCount;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvSelectPaymentType = tvSelectPaymentType;
        this.rlStatusInfo = null;
        this.tvStatusInfo = null;
        this.ivOrder = null;
        this.storeName = null;
        this.productName = null;
        this.orderSize = null;
        this.orderColor = null;
        this.tvPrice = null;
        this.tvFirstPrice = null;
        this.requestedLabel = null;
        this.requestedQuantity = null;
        this.purchasedLabel = null;
        this.purchasedQuantity = null;
        this.onLine = null;
    }

    private OrderDetailBinding2(View root) {
        this.root = root;
        this.cbGiftCard = null;
        this.clPaymentTypeContent = null;
        this.clPaymentTypeTitle = null;
        this.ivSelectPaymentTypeView = null;
        this.briroDexLine = null;
        this.briroDexWarningParent = null;
        this.rvBriroDex = null;
        this.rvPaymentType = null;
        this.tvGiftCardDescription = null;
        this.tvLoanPaymentMessage = null;
        this.tvPaymentType = null;
        this.tvPaymentTypeCount = null;
        this.tvPaymentTypeTitle = null;
        this.tvSelectPaymentType = null;
        this.rlStatusInfo = require(root, R.id.rlStatusInfo);
        this.tvStatusInfo = require(root, R.id.tvStatusInfo);
        this.ivOrder = require(root, R.id.ivOrder);
        this.storeName = require(root, R.id.storeName);
        this.productName = require(root, R.id.productName);
        this.orderSize = require(root, R.id.orderSize);
        this.orderColor = require(root, R.id.orderColor);
        this.tvPrice = require(root, R.id.tvPrice);
        this.tvFirstPrice = require(root, R.id.tvFirstPrice);
        this.requestedLabel = require(root, R.id.requestedLabel);
        this.requestedQuantity = require(root, R.id.requestedQuantity);
        this.purchasedLabel = require(root, R.id.purchasedLabel);
        this.purchasedQuantity = require(root, R.id.purchasedQuantity);
        this.onLine = require(root, R.id.onLine);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = ViewLookup.findChild(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public static OrderDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OrderDetailBinding2(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
