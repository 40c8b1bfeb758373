package media

/** A media item whose duration a source setter reports. */
class MediaInfo
