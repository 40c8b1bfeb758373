/*
 * Holds three ValU feature flags that Gson fills from JSON. Equality, hashing and the string form
 * are all built from those same three flags, and each flag has a plain getter.
 */
package com.obremex.obremex_sdk.data.model.response;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.q6_2;

import app.dispatch4.HashHelper;

public final class ValuConfig {

    @SerializedName("allow_cashback")
    private boolean allowCashback;

    @SerializedName("allow_gift_card")
    private boolean allowGiftCard;

    @SerializedName("allow_downpayment")
    private boolean allowDownPayment;

    public final boolean getAllowCashback() {
        return this.allowCashback;
    }

    public final boolean getAllowDownPayment() {
        return this.allowDownPayment;
    }

    public final boolean getAllowGiftCard() {
        return this.allowGiftCard;
    }

    /**
     * Two configs are equal only when all three flags match; anything that is not a ValuConfig,
     * null included, fails the instanceof check and returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValuConfig)) {
            return false;
        }
        ValuConfig config = (ValuConfig) o;
        if (allowCashback != config.allowCashback) {
            return false;
        }
        if (allowGiftCard != config.allowGiftCard) {
            return false;
        }
        return allowDownPayment == config.allowDownPayment;
    }

    /**
     * Mixes the flags in the order cashback, gift card, down payment. Boolean.hashCode gives 1231
     * for true and 1237 for false. Only the fields that equals compares are used, so equal configs
     * always hash alike.
     */
    @Override
    public final int hashCode() {
        int h = HashHelper.hashBoolean(Boolean.hashCode(allowCashback) * 31, 31, allowGiftCard);
        return Boolean.hashCode(allowDownPayment) + h;
    }

    /**
     * Builds text like ValuConfig(allowCashback=true, allowGiftCard=false, allowDownPayment=...),
     * where the builder, the last flag and ')' are handed to q6_2.k to finish it.
     */
    @Override
    public final String toString() {
        return q6_2.k(new StringBuilder("ValuConfig(allowCashback=").append(allowCashback).append(", allowGiftCard=")
                .append(allowGiftCard).append(", allowDownPayment="), allowDownPayment, ')');
    }
}
