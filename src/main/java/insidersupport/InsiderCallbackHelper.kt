package insidersupport

/**
 * Receives the engagement service's (Insider's) callbacks, which the SDK sends once started; the
 * graph makes one for the app.
 */
class InsiderCallbackHelper
