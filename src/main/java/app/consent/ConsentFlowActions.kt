package app.consent

/** The app consent sheet was opened for the first time: its consent flow starts. */
object AddressRepository : FilterUiBase

/** The consent text's close button: back to the consent sheet. */
object OutfitSkuSelectedEvent : FilterUiBase
