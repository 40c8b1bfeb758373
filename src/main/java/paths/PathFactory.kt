package paths

import path.PathEntry
import path.RootPath

/** Makes path entries from text. */
class PathFactory {
    fun create(text: String): PathEntry = PathEntry(RootPath(text))

    companion object {
        val root = PathFactory()
    }
}
