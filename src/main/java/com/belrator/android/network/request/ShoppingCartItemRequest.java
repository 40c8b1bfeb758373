/*
 * Request for changing or removing one shopping cart line, built only through two static factories
 * that fill different subsets of the fields.
 */
package com.belrator.android.network.request;

import java.util.List;

public class ShoppingCartItemRequest extends BaseRequest {
    private int shoppingCartId;
    private int shoppingCartItemId;
    private int productId;
    private int quantity;
    private List<String> coupons;

    /**
     * Fills every field; the coupon list is stored as passed, so later changes by the caller show
     * in the request.
     */
    public static ShoppingCartItemRequest newUpdateShoppingCartItemInstance(int shoppingCartId, int shoppingCartItemId,
                                                                            int productId, int quantity, List<String> coupons) {
        ShoppingCartItemRequest shoppingCartItemRequest = new ShoppingCartItemRequest();

        shoppingCartItemRequest.shoppingCartId = shoppingCartId;
        shoppingCartItemRequest.shoppingCartItemId = shoppingCartItemId;
        shoppingCartItemRequest.productId = productId;
        shoppingCartItemRequest.quantity = quantity;
        shoppingCartItemRequest.coupons = coupons;

        return shoppingCartItemRequest;
    }

    /**
     * Leaves productId and quantity at their int default 0; for example, (5, 12, coupons) gives
     * cart 5, item 12, product 0, quantity 0.
     */
    public static ShoppingCartItemRequest newDeleteShoppingCartItemInstance(int shoppingCartId, int shoppingCartItemId
            , List<String> coupons) {
        ShoppingCartItemRequest shoppingCartItemRequest = new ShoppingCartItemRequest();

        shoppingCartItemRequest.shoppingCartId = shoppingCartId;
        shoppingCartItemRequest.shoppingCartItemId = shoppingCartItemId;
        shoppingCartItemRequest.coupons = coupons;
        return shoppingCartItemRequest;
    }
}
