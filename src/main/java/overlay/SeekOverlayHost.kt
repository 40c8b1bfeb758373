package overlay

/** Holds a video item's seek overlay. */
interface SeekOverlayHost
