package app.favorite.ui

/** The favourites container's one-off events. */
sealed interface UiEvent {
    /** Opens the stylist's profile. */
    data object OpenStylistProfile : UiEvent
}
