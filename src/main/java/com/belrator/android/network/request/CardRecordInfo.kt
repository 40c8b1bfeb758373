/*
 * Carries a card's save options under fixed JSON keys. The class is open, so other types can
 * extend it.
 */
package com.belrator.android.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class CardRecordInfo (@SerializedName("isNewCard")
                           var isNewCard: Boolean?,
                           @SerializedName("saveMyCard")
                           var saveMyCard: Boolean?,
                           @SerializedName("saveTo")
                           var saveTo: List<String>?) {

    /**
     * Gives a record with all three fields null, to be filled in later through the vars.
     */
    constructor() : this(null, null, null)

}
