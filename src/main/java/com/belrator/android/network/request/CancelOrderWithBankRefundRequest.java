package com.belrator.android.network.request;

/**
 * Cancel request that also names the refund bank account. Both ids are plain ints, so an unset id
 * cannot be told apart from 0.
 */
public class CancelOrderWithBankRefundRequest extends BaseRequest {

    /*
     * OrderId; iptal edilecek sipariş bilgisi
     */
    private int orderId;

    /*
     * İade para yapılacak banka hesabı
     */
    private int bankAccountId;

    /**
     * Para iadesi ile sipariş iptali
     *
     * @param orderId       : sipariş numarası
     * @param bankAccountId : iade yapılacak banka hesabı
     */
    public CancelOrderWithBankRefundRequest(int orderId, int bankAccountId) {
        this.orderId = orderId;
        this.bankAccountId = bankAccountId;
    }
}
