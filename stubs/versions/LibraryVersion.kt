// Stand-in for Firebase's platform-info LibraryVersion (package-private in firebase-common): one
// library's name and version, collected from the component container by app.address.SwitchableHandler.
package versions

data class LibraryVersion(val libraryName: String, val version: String)
