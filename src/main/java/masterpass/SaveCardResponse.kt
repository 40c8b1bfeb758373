package masterpass

/** The answer to saving a paid card: its result code and the description that goes with it. */
data class SaveCardResponse(val code: String, val description: String)
