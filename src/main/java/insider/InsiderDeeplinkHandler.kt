package insider

/** Opens the links that the engagement service (Insider) hands to the app. */
class InsiderDeeplinkHandler
