package ui.card

/** What a bound card's holder keeps (BoundCardViewHolder): the actions its card's taps go to. */
class CardController(val actions: Any) {
    /** The actions as a notification row calls them: with the link the row opens. */
    val listener: ((String) -> Unit)? get() = actions as? (String) -> Unit
}
