package app.consent

/** The app consent sheet was opened for the first time: its consent flow starts. */
object AddressRepository : FilterUiBase

/** The consent text's close button: back to the consent sheet. */
object OutfitSkuSelectedEvent : FilterUiBase

/** The consent info screen's accept-all button (MapFragment kind 1). */
typealias InitEvent = OnAcceptAllClicked

/** The consent info screen's save-choices button (MapFragment kind 2). */
typealias CardPointInfoSerializer = OnSaveChoicesClicked

/** The consent info screen's policy settings button: the settings page opens (MapFragment kind 3). */
typealias DiffItemCallback = preferences.ShowDetails
