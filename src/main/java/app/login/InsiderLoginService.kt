package app.login

/** Logs the customer in to the engagement service (Insider) when they log in or register. */
interface InsiderLoginService {
    fun trackAuthEvent(eventName: String, params: Map<String, Any?>)
}
