package com.belrator.android.network.request;

import com.belrator.android.models.ReturnItem;

import java.util.List;

/**
 * Return request for one order. The list is kept by reference, so later changes to it show up in
 * this request.
 */
public class CreateReturnRequest {

    /*
     * OrderId; iade yapılacak sipariş bilgisi
     */
    private int orderId;

    /*
     * İade edilecek ürünler listesi
     */
    private List<ReturnItem> returnItems;

    /**
     * Ürün iadesi
     *
     * @param orderId     : Sipariş numarası
     * @param returnItems : iade edilen ürünlerin listesi
     */
    public CreateReturnRequest(int orderId, List<ReturnItem> returnItems) {
        this.orderId = orderId;
        this.returnItems = returnItems;
    }

}
