package app.media2

/** A capture's level; UNKNOWN where the capture doesn't tell. */
enum class CaptureLevel { UNKNOWN }
