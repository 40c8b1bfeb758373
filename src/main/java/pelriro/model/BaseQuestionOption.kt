package pelriro.model

import kotlinx.serialization.Serializable

/**
 * Properties are var because BaseQuestionOptionSerializer creates an empty instance and then
 * assigns each one.
 */
@Serializable(with = BaseQuestionOptionSerializer::class)
data class BaseQuestionOption(
    var id: Long? = null,
    var isSelected: Boolean? = null,
    var isYearSelected: Boolean? = null,
    var hash: String? = null,
    var title: String? = null,
    var fullIcon: String? = null,
    var pref: String? = null,
)
