/*
 * Wallet payment source whose subtype the constructor always sets to WALLET.
 */
package com.obremex.obremex_sdk.data.model.request;

import com.google.gson.annotations.SerializedName;

public final class WalletSource {

    /**
     * The mobile number is serialized under the identifier key, not under a mobile_number key.
     */
    @SerializedName("identifier")
    private final String mobileNumber;
    @SerializedName("subtype")
    private final String subtype;

    public WalletSource(String mobileNumber) {
        this.subtype = "WALLET";
        this.mobileNumber = mobileNumber;
    }
}
