package com.belrator.android.network.request;

/**
 * Identifies the order by its number string plus email, not by a numeric id.
 */
public class CancelOrderWithoutLoginRequest extends BaseRequest {

    /*
     * Sipariş numarası
     */
    private String orderNumber;

    /*
     * Email adresi
     */
    private String email;

    /**
     * Sipariş iptali
     *
     * @param orderNumber : sipariş numarası
     * @param email       : Email adresi
     */
    public CancelOrderWithoutLoginRequest(String orderNumber, String email) {
        this.orderNumber = orderNumber;
        this.email = email;
    }
}
