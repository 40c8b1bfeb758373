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
) {
    /** The option's id, under the name the question mapper reads it by. */
    val optionId: Long? get() = id
}
