package pelriro.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class QuestionsResponse(
    val result: ArrayList<PelriRoQuestionResponse> = ArrayList(),
    val question: PelriRoQuestionResponse? = null,
    val nbOfRemainingQuestions: Int = -1
) : BaseResponse() {
    /** The style questions, under the name the question mapper reads them by. */
    val styles: ArrayList<PelriRoQuestionResponse> get() = result
}
