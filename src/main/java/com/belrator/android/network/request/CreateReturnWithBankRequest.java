package com.belrator.android.network.request;

import com.belrator.android.models.ReturnItem;

import java.util.List;

/**
 * Same shape as CreateReturnRequest plus bankAccountId for the refund. The item list is stored by
 * reference, not copied.
 */
public class CreateReturnWithBankRequest {

    /*
     * OrderId; iade yapılacak sipariş bilgisi
     */
    private int orderId;

    /*
     * Para iadesi yapılacak banka hesabı
     */
    private int bankAccountId;

    /*
     * İade edilecek ürünler listesi
     */
    private List<ReturnItem> returnItems;

    /**
     * Ürün iadesi
     *
     * @param orderId       : sipariş ID
     * @param bankAccountId : iade yapılacak banka hesabı
     * @param returnItems   : iade edilecek ürünlerin listesi
     */
    public CreateReturnWithBankRequest(int orderId, int bankAccountId, List<ReturnItem> returnItems) {
        this.orderId = orderId;
        this.bankAccountId = bankAccountId;
        this.returnItems = returnItems;
    }

}
