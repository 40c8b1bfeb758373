package drm

/** Hears the DRM sessions of a media source; every event is optional. */
interface SessionEventListener
