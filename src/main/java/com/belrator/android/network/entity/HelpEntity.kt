/*
 * Wraps the response's single HelpContent object, which is null when the key is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.help.HelpContent

class HelpEntity(
    @SerializedName("helpContent") val helpContent: HelpContent?
): BaseEntity()
