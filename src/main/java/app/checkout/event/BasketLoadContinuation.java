/*
 * Saved state for the suspending ShoppingCartViewModel.loadBasket. Its fields keep that call's
 * locals across suspension points, and resuming re-enters loadBasket with this object.
 * invokeSuspend stores the resume value in pendingResult, sets the sign bit of labelState and
 * calls loadBasket with a null second argument; in Kotlin's coroutine state-machine convention,
 * that bit marks a resumed call.
 */
package app.checkout.event;

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel;
import com.lcw.feature.checkout.domain.model.basket.GiftBoxDataUiModel;
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductModelUiModel;
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class BasketLoadContinuation extends ContinuationImpl {
    public final ShoppingCartViewModel viewModel;
    /**
     * Holds the value or wrapped failure passed to invokeSuspend.
     */
    public Object pendingResult;
    /**
     * Low bits record the resume point; every resume also sets the sign bit.
     */
    public int labelState;

    /**
     * The fields from here down only carry state between suspension points; nothing in this class
     * reads or writes them.
     */
    public ShoppingCartUiModel cart;
    public String categoryName;
    public String productCode;
    public String brandName;
    public String productName;

    public Object products;
    public ArrayList items;
    public Object coupons;
    public Object promotions;
    public Object shipping;

    public int itemCount;
    public int fetchIndex;
    public boolean isLoading;

    public List options;
    public String sourceId;
    public String deliveryMethodId;

    public ArrayList giftNotes;
    public boolean hasGiftBox;
    public ArrayList giftBoxes;
    public int totalCount;
    public String sourceName;
    public PromotionGiftProductModelUiModel promotionGift;
    public GiftBoxDataUiModel giftBox;

    public BasketUiModel basket;

    public List gifts;

    public boolean hasPromotion;

    public String giftNote;
    public String wishListId;
    public boolean isEmpty;

    public int selectedIndex;
    public int retryCount;

    public BasketLoadContinuation(
            final ShoppingCartViewModel viewModel,
            final ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {

        this.pendingResult = result;

        this.labelState |= 0x80000000; // Integer.MIN_VALUE

        return ShoppingCartViewModel.loadBasket(this.viewModel, null, this);
    }
}
