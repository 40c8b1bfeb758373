package app.media2

/** A capture's status; UNKNOWN where the capture doesn't tell. */
enum class CaptureStatus { UNKNOWN }
