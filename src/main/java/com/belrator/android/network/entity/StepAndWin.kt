/*
 * Gson maps a step-and-win response: the day and both step counts are mutable Int fields, while
 * the link and the two text objects are nullable, so they may be absent from the response.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class StepAndWin(
    @SerializedName("stepAndWinDay")
    var stepAndWinDay:Int,
    @SerializedName("stepAndWinStepCountByDay")
    var stepAndWinStepCountByDay:Int,
    @SerializedName("stepAndWinTotalStepCount")
    var stepAndWinTotalStepCount:Int,

    @SerializedName("stepAndWinUrl")
    val stepAndWinUrl:String?,
    @SerializedName("stepAndWinText1")
    val stepAndWinText1: stepAndWinText1?,
    @SerializedName("stepAndWinText2")
    val stepAndWinText2: stepAndWinText2?,
    ) :BaseEntity() {

}
