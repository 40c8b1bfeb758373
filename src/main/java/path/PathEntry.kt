package path

/** A path in a resource tree: its root path's text and its last segment. */
class PathEntry(val rootPath: RootPath) {
    fun fileName(): String = rootPath.text().substringAfterLast('/').substringAfterLast('\\')
}

/** A path's text. */
class RootPath(private val value: String) {
    fun text(): String = value
}
