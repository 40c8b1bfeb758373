/*
 * Carries the redirection URL found under a pay answer's data object.
 */
package com.obremex.obremex_sdk.data.model.response.souhoola3

import com.google.gson.annotations.SerializedName

data class Data(@SerializedName("redirection_url") var redirectionUrl: String)
