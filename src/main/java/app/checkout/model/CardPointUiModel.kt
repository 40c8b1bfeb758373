package app.checkout.model

/** The card point row of the card form: whether it shows and can be ticked, its titles and info text. */
data class CardPointUiModel(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
    val titles: List<String> = emptyList(),
    val infoText: String = "",
)
