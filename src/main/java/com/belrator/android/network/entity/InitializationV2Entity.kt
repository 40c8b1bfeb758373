/*
 * Reduced startup response carrying only the guest session id.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

class InitializationV2Entity(
    @SerializedName("guestSessionId")
    val guestSessionId: String
): BaseEntity()
