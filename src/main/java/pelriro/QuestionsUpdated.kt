package pelriro

/** ScrollToLatest (the list scrolls to its last question), under the name the question load's handler (CheckoutLambda kind 19) sends it by. */
val QuestionsUpdated: Effect get() = ScrollToLatest.INSTANCE
