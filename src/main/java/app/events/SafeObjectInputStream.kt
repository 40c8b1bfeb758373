package app.events

import java.io.InputStream
import java.io.ObjectInputStream

/** Reads the persisted events file. */
class SafeObjectInputStream(input: InputStream) : ObjectInputStream(input)
