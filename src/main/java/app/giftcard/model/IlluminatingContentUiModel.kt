package app.giftcard.model

/** The gift card's illuminating (information) text, as the gift card screens show it. */
data class IlluminatingContentUiModel(val content: String)
