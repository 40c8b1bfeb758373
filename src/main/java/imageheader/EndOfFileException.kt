package imageheader

import java.io.IOException

/** The header ended before the bytes asked for. */
class EndOfFileException : IOException("Unexpectedly reached end of a file")
