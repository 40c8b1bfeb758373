package app.media2

/** A capture's connection; UNKNOWN where the capture doesn't tell. */
enum class ConnectionType { UNKNOWN }
