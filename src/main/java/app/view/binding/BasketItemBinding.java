package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lcw.uicomponent.swipereveallayout.SwipeLayout;
import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwLinearLayout;
import com.lcw.widget.LcwTextView;
import com.lcw.widget.LcwView;

/**
 * The views of one basket row (layout item_basket, its root the swipe layout), as BasketItemAdapter
 * looks them up and its row actions read them.
 */
public final class BasketItemBinding implements ViewBinding {
    public final SwipeLayout root;
    public final LcwCheckBox cbProductItemSelect;
    public final LcwConstraintLayout clItemBasket;
    public final LcwConstraintLayout clItemProperties;
    public final Group groupProductMessage;
    public final LcwTextView ivCount;
    public final LcwImageView favoriteIcon;
    public final LcwImageView ivInfoReturnable;
    public final LcwImageView minusIcon;
    public final LcwImageView plusIcon;
    public final LcwImageView ivProduct;
    public final LcwLinearLayout llDeleteButton;
    public final LcwView modelCodeLine;
    public final SwipeLayout swipeLayout;
    public final LcwTextView tvCategoryName;
    public final LcwTextView tvColor;
    public final LcwTextView tvDelete;
    public final LcwTextView tvDiscountMessage;
    public final LcwTextView tvFirstPrice;
    public final LcwTextView tvGiftWarning;
    public final LcwTextView tvPrice;
    public final LcwTextView tvProductMessage;
    public final LcwTextView tvProductTitle;
    public final LcwTextView tvSize;
    public final LcwTextView tvSizeTitle;
    public final LcwTextView tvStockAlertMessage;
    /** The row's own layout (its item area), as the quantity dialog reads it for its context. */
    public final LcwConstraintLayout itemLayout;

    public BasketItemBinding(SwipeLayout root, LcwCheckBox cbProductItemSelect, LcwConstraintLayout clItemBasket,
                             LcwConstraintLayout clItemProperties, Group groupProductMessage, LcwTextView ivCount,
                             LcwImageView favoriteIcon, LcwImageView ivInfoReturnable, LcwImageView minusIcon,
                             LcwImageView plusIcon, LcwImageView ivProduct, LcwLinearLayout llDeleteButton,
                             LcwView modelCodeLine, SwipeLayout swipeLayout, LcwTextView tvCategoryName,
                             LcwTextView tvColor, LcwTextView tvDelete, LcwTextView tvDiscountMessage,
                             LcwTextView tvFirstPrice, LcwTextView tvGiftWarning, LcwTextView tvPrice,
                             LcwTextView tvProductMessage, LcwTextView tvProductTitle, LcwTextView tvSize,
                             LcwTextView tvSizeTitle, LcwTextView tvStockAlertMessage) {
        this.root = root;
        this.cbProductItemSelect = cbProductItemSelect;
        this.clItemBasket = clItemBasket;
        this.clItemProperties = clItemProperties;
        this.groupProductMessage = groupProductMessage;
        this.ivCount = ivCount;
        this.favoriteIcon = favoriteIcon;
        this.ivInfoReturnable = ivInfoReturnable;
        this.minusIcon = minusIcon;
        this.plusIcon = plusIcon;
        this.ivProduct = ivProduct;
        this.llDeleteButton = llDeleteButton;
        this.modelCodeLine = modelCodeLine;
        this.swipeLayout = swipeLayout;
        this.tvCategoryName = tvCategoryName;
        this.tvColor = tvColor;
        this.tvDelete = tvDelete;
        this.tvDiscountMessage = tvDiscountMessage;
        this.tvFirstPrice = tvFirstPrice;
        this.tvGiftWarning = tvGiftWarning;
        this.tvPrice = tvPrice;
        this.tvProductMessage = tvProductMessage;
        this.tvProductTitle = tvProductTitle;
        this.tvSize = tvSize;
        this.tvSizeTitle = tvSizeTitle;
        this.tvStockAlertMessage = tvStockAlertMessage;
        this.itemLayout = clItemBasket;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
