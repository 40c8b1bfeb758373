package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isAnswered is the only var, so it can change after construction. equals and hashCode read it, so
 * changing it on an instance held in a hash set or used as a map key breaks lookups. copy() shares
 * the same prefList ArrayList.
 */
@Parcelize
data class PelriRoQuestionUiModel(val id: Long,
                                         val title: String,
                                         val description: String?,
                                         val questionImg: String?,
                                         val likedImage: String?,
                                         val dislikedImage: String?,
                                         val questionTypeId: Long,
                                         var isAnswered: Boolean,
                                         val isNextButton: Boolean,
                                         val isSelected: Boolean,
                                         val birthYear: Int?,
                                         val prefList: ArrayList<BaseQuestionOptionUiModel>,
                                         val stylePageHeaderBanner: String,
                                         val icon: String,
                                         val remainingCount: Int,
                                         val hash: String,
                                         val isImage: Boolean?,
                                         val minSelectionCount: Int,
                                         // The question's summary as the stylist view model writes it: the liked and
                                         // disliked options' texts, and whether it is the last one asked.
                                         val answer: String = "",
                                         val dislikedAnswer: String = "",
                                         val isLastQuestion: Boolean = false,
                                         // Whether more than one option may be picked (the stylist list's diff reads it); no state sets it.
                                         val isMultiSelect: Boolean = false): Parcelable {
    /**
     * The form app.core2.CommonHelper.toQuestionUiModel builds it in (the other version of the
     * stylist's question): the chip is the icon, the description image the header banner, the URL key
     * the hash and the trailing number the least count of options to select; no state here carries
     * continueWithoutCategory, and such a question is not selected and not an image question.
     */
    constructor(
        questionId: Long, questiontitle: String, questionDesc: String?, questionImg: String?,
        likedImage: String?, disLikedImage: String?, questionsTypeID: Long, isAnswered: Boolean,
        isNextQuestion: Boolean, isLast: Boolean, maxBirthYear: Int,
        options: ArrayList<BaseQuestionOptionUiModel>, questionChip: String, questionDescImg: String,
        nbOfRemaining: Int, questionUrlkey: String, continueWithoutCategory: Boolean, minSelectionCount: Int,
    ) : this(
        questionId, questiontitle, questionDesc, questionImg, likedImage, disLikedImage, questionsTypeID,
        isAnswered, isNextQuestion, false, maxBirthYear, options, questionDescImg, questionChip,
        nbOfRemaining, questionUrlkey, null, minSelectionCount, isLastQuestion = isLast,
    )

    /** The question's id, options and image under the names the stylist list's diff reads them by. */
    val questionId: Long get() = id
    val options: ArrayList<BaseQuestionOptionUiModel> get() = prefList
    val imageUrl: String? get() = questionImg

    /**
     * The question's summary, header banner and least count of liked options under the names the
     * question adapters read them by.
     */
    val like: String get() = answer
    val dislike: String get() = dislikedAnswer
    val bannerImage: String get() = stylePageHeaderBanner
    val requiredLikeCount: Int get() = minSelectionCount
}
