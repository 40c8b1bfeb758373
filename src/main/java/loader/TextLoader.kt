package loader

/** A source of text that may hold none. */
interface TextLoader {
    fun isEmpty(): Boolean
}
