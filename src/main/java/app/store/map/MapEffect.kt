package app.store.map

/**
 * A one-time effect the store map view model sends to its screen (MapStateSync.handleEffect).
 */
sealed interface MapEffect

/** Goes back to the screen the store map was opened from, to enter the address by hand. */
data object NavigateToManualAddress : MapEffect

/** Asks the user, in a dialog, to allow location. */
data object ShowRequestLocationDialog : MapEffect

/** Location is allowed: the map shows the user's location. */
data object RequestLocationPermission : MapEffect

/** The back button: leave the store map. */
data object ManualAddressClicked : StoreEvent

/** Closes the map's store list: the near stores and the chosen store are cleared. */
data object ClickAction : StoreEvent

/** Closes the chosen store's card: the chosen store and marker are cleared. */
data object CategoryClickAction : StoreEvent
