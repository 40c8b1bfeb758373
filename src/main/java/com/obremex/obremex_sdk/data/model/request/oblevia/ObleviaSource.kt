/*
 * Gson model nested under "source" in PayObleviaRequest; down_payment is the only required
 * argument, and the other plan fields default to null. As a plain class rather than a data class,
 * its instances compare by identity.
 */
package com.obremex.obremex_sdk.data.model.request.oblevia

import com.google.gson.annotations.SerializedName

class ObleviaSource(
    @SerializedName("identifier") private val identifier: String? = null,
    @SerializedName("tenure") private val tenure: String? = null,
    @SerializedName("selected_plan") private val selectedPlan: String? = null,
    @SerializedName("down_payment") private val downPayment: String
) {
    /**
     * Declared in the body instead of the constructor, so callers cannot set it and every instance
     * carries OBLEVIA_ONLINE.
     */
    @SerializedName("subtype")
    private val subtype: String = "OBLEVIA_ONLINE"
}
