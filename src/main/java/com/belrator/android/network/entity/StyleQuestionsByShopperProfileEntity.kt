package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper: the result key maps to a nullable QuestionsEntity.
 */
data class StyleQuestionsByShopperProfileEntity(

    @SerializedName("result")
    var result: QuestionsEntity?

) : BaseEntity()
