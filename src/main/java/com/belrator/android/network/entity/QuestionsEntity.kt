/*
 * Parses a question response that may hold a list under result, a single question and a remaining
 * count; each is null when its key is missing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import quiz.Question

data class QuestionsEntity(
        @SerializedName("result") var result: ArrayList<Question>?,
        @SerializedName("question") var question : Question?,
        @SerializedName("nbOfRemainingQuestions") var nbOfRemainingQuestions : Int?
) : BaseEntity()
