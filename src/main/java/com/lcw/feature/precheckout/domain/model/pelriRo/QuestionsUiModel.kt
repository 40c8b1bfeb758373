package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Not a data class, so equality is by reference and no copy() or componentN() is generated.
 */
@Parcelize
class QuestionsUiModel(
    val questions: List<PelriRoQuestionUiModel>,
    val question: PelriRoQuestionUiModel,
    val order: Int
) : Parcelable {
    /** The form app.core2.CommonHelper.toStyleQuestions builds it in: the style DNA is the current question. */
    constructor(questions: List<PelriRoQuestionUiModel>, nbOfRemaning: Int, styleDna: PelriRoQuestionUiModel) :
        this(questions, styleDna, nbOfRemaning)

    /** How many questions the questionnaire has. */
    val totalCount: Int get() = questions.size
}
