package app.pelriro

/**
 * The stylist products screen's one-off effects (PelriRoViewModel's eventFlow, handled by
 * PelriRoEffectHandler): the navigations (NavigateTo*), closing the screen and a failed request.
 */
sealed interface AddressSelectionResult

/** Closes the screen through the activity's back dispatcher. */
data object ViewEventFlow : AddressSelectionResult

/** A request failed; the screen shows nothing for it. */
data object BasketSessionContext : AddressSelectionResult
