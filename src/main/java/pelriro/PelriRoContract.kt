package pelriro

/** The stylist questionnaire screen's actions and events, as the screen and its effect collector name them. */
object PelriRoContract {

    /** What the screen asks of its view model. */
    sealed interface Action {
        /** A birth year was picked in the year dialog. */
        data class SelectYear(val year: String) : Action

        /** The questions are to be loaded (again) from the start. */
        data object FetchPelriRoQuestions : Action
    }

    /** What the view model asks of the screen. */
    sealed interface Event {
        /** The questionnaire needs a signed-in customer: the login opens, then comes back. */
        data class NavigateToRequiredLogin(val redirectInfo: Any?) : Event

        data object NavigateToLanding : Event

        /** The list moves on: to its end once all is answered, else to the current question with the progress bar's steps. */
        data class ScrollRecyclerView(
            val questionsCompleted: Boolean,
            val remainingQuestionCount: Int,
            val currentScrollPosition: Int,
            val progressEmpty: Int,
            val progressFilled: Int?,
        ) : Event

        data object NavigateToResults : Event

        data object ShowErrorToast : Event

        data object OpenPickerDialog : Event

        data object ResetCurrentProfile : Event

        data object InvalidResponseError : Event

        data object PromotionError : Event
    }
}

/** The tag the questionnaire's year picker is shown under. */
const val DIGITAL_STYLIST_YEAR_PICKER_DIALOG = "DIGITAL_STYLIST_YEAR_PICKER_DIALOG"
