/*
 * NIFT source that takes no input: the constructor sets subtype to NIFT and identifier to
 * AGGREGATOR, so every instance serializes to the same JSON.
 */
package com.obremex.obremex_sdk.data.model.request.nift;

import com.google.gson.annotations.SerializedName;

public final class NiftBanksSource {

    @SerializedName("identifier")
    private final String identifier;
    @SerializedName("subtype")
    private final String subtype;

    public NiftBanksSource() {
        this.subtype = "NIFT";
        this.identifier = "AGGREGATOR";
    }
}
