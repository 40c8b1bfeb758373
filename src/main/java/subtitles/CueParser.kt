package subtitles

/** Parses subtitle cues. */
interface CueParser
