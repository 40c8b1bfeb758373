package ui.card

/** What a bound card's holder keeps (BoundCardViewHolder): the actions its card's taps go to. */
class CardController(val actions: Any)
