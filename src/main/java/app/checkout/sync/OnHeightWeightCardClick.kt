package app.checkout.sync

/** The height and weight card was tapped. */
object OnHeightWeightCardClick : UiEvent
