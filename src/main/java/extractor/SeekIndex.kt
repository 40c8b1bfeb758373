package extractor

/** Where in a stream a time can be found. */
interface SeekIndex
