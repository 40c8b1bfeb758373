package pelriro

/** An option's preference as the questionnaire keeps it in the option's pref text. */
enum class LikeState(val value: String) {
    NONE("0"),
    LIKE("1"),
    DISLIKE("-1");

    companion object {
        /** The state a pref text stands for; an empty or unknown one is NONE. */
        fun fromValue(value: String?): LikeState = entries.firstOrNull { it.value == value } ?: NONE
    }
}
