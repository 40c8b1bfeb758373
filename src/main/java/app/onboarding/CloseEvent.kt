package app.onboarding

/** The tutorial is closed: on to Home. */
data object CloseEvent : OutfitSkuSelectedEvent
