package app.events

/** The groups that event parameters are kept under; in-app purchase parameters are the one group used. */
enum class ParameterGroup {
    IAPParameters,
}
