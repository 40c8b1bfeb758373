// Stand-in for Firebase's platform-info user-agent publisher (package-private constructor in
// firebase-common): joins the container's library versions and the registry's into one user agent.
package versions

class VersionPublisher(private val versions: Set<LibraryVersion>, private val registry: VersionRegistry) {
    /** "name/version" for each library, separated by spaces; the registry's versions follow the container's. */
    val userAgent: String
        get() = (versions + registry.versions).joinToString(" ") { "${it.libraryName}/${it.version}" }
}
