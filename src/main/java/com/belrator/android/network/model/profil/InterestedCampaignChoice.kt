/*
 * A key/value choice with a nullable selected flag. The fields are var, so it can be changed after
 * parsing.
 */
package com.belrator.android.network.model.profil

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InterestedCampaignChoice(
    @SerializedName("value")
    var value: String?,
    @SerializedName("key")
    var key: String?,
    @SerializedName("selected")
    var isSelected : Boolean?
    ) : Serializable
