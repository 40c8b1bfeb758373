package app.checkout4

/**
 * A style question as the other version of the stylist's answer carries it (app.core2.CommonHelper
 * maps it onto PelriRoQuestionUiModel); every field may be missing.
 */
class QuestionPayload(
    val questionId: Long? = null,
    val questionTitle: String? = null,
    val questionDesc: String? = null,
    val questionImg: String? = null,
    val likedImage: String? = null,
    val dislikedImage: String? = null,
    val questionsTypeId: Long? = null,
    val isAnswered: Boolean? = null,
    val isNextQuestion: Boolean? = null,
    val isLast: Boolean? = null,
    val maxBirthYear: Int? = null,
    val options: List<QuestionOptionPayload>? = null,
    val questionChip: String? = null,
    val questionDescImg: String? = null,
    val nbOfRemaining: Int? = null,
    val questionUrlKey: String? = null,
)

/** One option of a [QuestionPayload]. */
class QuestionOptionPayload(
    val optionId: Long? = null,
    val option: String? = null,
    val optionImg: String? = null,
    val optionImgAlt: String? = null,
    val optionImgEnd: String? = null,
    val isPreSelected: Boolean? = null,
    val optionAssociated: Boolean? = null,
)
