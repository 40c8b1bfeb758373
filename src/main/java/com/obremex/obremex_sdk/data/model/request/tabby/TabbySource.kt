/*
 * Internal source whose constructor arguments are copied into annotated private fields, alongside
 * a constant "TABBY" subtype.
 */
package com.obremex.obremex_sdk.data.model.request.tabby

import com.google.gson.annotations.SerializedName

internal class TabbySource(
    identifier: String?,
    email: String
) {

    @SerializedName("subtype")
    private val subtype: String = "TABBY"

    /**
     * May be null, and Gson leaves null fields out by default.
     */
    @SerializedName("identifier")
    private val identifier: String? = identifier

    @SerializedName("email")
    private val email: String = email

}
