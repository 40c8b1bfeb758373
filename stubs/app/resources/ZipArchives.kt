// Stand-in for okio's internal openZip(zipPath, fileSystem, predicate) under the shrinker's name, as
// app/checkout4/ProviderFactory.kt kind 25 opens a jar of the class path: hands on to okio's public
// FileSystem.openZip. The public call reads every entry; it takes no entry filter, so [predicate]
// (the resource file system's keepPath) is not applied.
package app.resources

import okio.FileSystem
import okio.Path
import okio.openZip

object ZipArchives {
    fun open(zipPath: Path, fileSystem: FileSystem, @Suppress("UNUSED_PARAMETER") predicate: (Any?) -> Any?): FileSystem =
        fileSystem.openZip(zipPath)
}
