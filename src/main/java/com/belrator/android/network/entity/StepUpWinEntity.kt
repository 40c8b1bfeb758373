/*
 * Gson maps the JSON "result" array onto dateList, which is null when the key is absent.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class StepUpWinEntity(
    @SerializedName("result")
     var dateList: ArrayList<DateEntitiy>?,
    ): BaseEntity()
