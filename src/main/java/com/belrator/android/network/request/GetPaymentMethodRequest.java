/*
 * Request body for fetching payment methods, built from the basket coupons, the billing and
 * shipping address ids, the chosen shipping company and the delivery method. The address ids are
 * Integer, so they can be null. The company and delivery ids are primitive shorts and always hold
 * a value.
 */
package com.belrator.android.network.request;

import java.util.List;

public class GetPaymentMethodRequest extends BaseRequest {

    /*
     * Sepette bekleyen kupon kodlarını iletmek için
     */
    private List<String> coupons;

    /*
     * Fatura adresi için
     */
    private Integer billingAddressId;

    /*
     * Teslimat adresi için
     */
    private Integer shippingAddressId;

    /*
     * Checkoutta belirlenen kargo firması id'sidir.
     */
    private short selectedShippingCompanyId;

    /*
     * Teslimat yöntemi
     */
    private short deliveryMethodId;

    /**
     * All five values are stored as given with no checks, and the coupon list is kept by reference
     * rather than copied.
     */
    public GetPaymentMethodRequest(List<String> coupons, Integer billingAddressId,
                                   Integer shippingAddressId,
                                   short selectedShippingCompanyId,
                                   short deliveryMethodId) {
        this.coupons = coupons;
        this.billingAddressId = billingAddressId;
        this.shippingAddressId = shippingAddressId;
        this.selectedShippingCompanyId = selectedShippingCompanyId;
        this.deliveryMethodId = deliveryMethodId;
    }

    public List<String> getCoupons() {
        return coupons;
    }

    public Integer getBillingAddressId() {
        return billingAddressId;
    }

    public void setBillingAddressId(Integer billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public Integer getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(Integer shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    /**
     * Only the two address ids and the shipping company can change after construction; the coupons
     * and the delivery method stay as built.
     */
    public short getSelectedShippingCompanyId() {
        return selectedShippingCompanyId;
    }

    public void setSelectedShippingCompanyId(short selectedShippingCompanyId) {
        this.selectedShippingCompanyId = selectedShippingCompanyId;
    }
}
