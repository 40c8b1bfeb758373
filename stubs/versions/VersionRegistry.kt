// Stand-in for Firebase's platform-info global library-version registrar (package-private in
// firebase-common): the versions registered at run time, one shared instance that
// app.address.SwitchableHandler publishes once.
package versions

class VersionRegistry(val kind: Int) {
    /** The versions registered at run time, read by [VersionPublisher]. */
    val versions: MutableSet<LibraryVersion> = LinkedHashSet()

    companion object {
        @Volatile
        var instance: VersionRegistry? = null
    }
}
