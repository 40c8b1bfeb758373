package playback

/** Stand-in for the media player that the app's merged listener dispatcher is built for. */
interface PlayerHost
