package app.media2

/** A frame a capture is asked about: its time stamp. */
class FrameInfo(val timestamp: Long)
