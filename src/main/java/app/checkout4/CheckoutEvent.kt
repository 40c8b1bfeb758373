package app.checkout4

/** The other version of the stylist's answer to the shopper profile's style questions. */
class CheckoutEvent(val data: StyleQuestionsPayload? = null)

/** Its body: the questions, the style DNA question and how many are left. */
class StyleQuestionsPayload(
    val questions: List<QuestionPayload>? = null,
    val styleDna: QuestionPayload? = null,
    val nbOfRemaining: Int? = null,
)
