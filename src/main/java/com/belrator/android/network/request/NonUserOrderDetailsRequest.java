package com.belrator.android.network.request;

/**
 * Looks up an order by order number and email, not by a numeric id.
 */
public class NonUserOrderDetailsRequest extends BaseRequest {

    /*
     * Sipariş numarası
     */
    private String orderNumber;

    /*
     * Email adresi
     */
    private String email;

    /**
     * Sipariş bazlı detaylar
     *
     * @param orderNumber : Sipariş numarası
     * @param email       : Email adresi
     */
    public NonUserOrderDetailsRequest(String orderNumber, String email) {
        this.orderNumber = orderNumber;
        this.email = email;
    }

}
