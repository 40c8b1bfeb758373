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
                                         val isLastQuestion: Boolean = false): Parcelable {
    /** The question's id, options and image under the names the stylist list's diff reads them by. */
    val questionId: Long get() = id
    val options: ArrayList<BaseQuestionOptionUiModel> get() = prefList
    val imageUrl: String? get() = questionImg
}
