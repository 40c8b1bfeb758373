// Stand-in for okio's ResourceFileSystem (okio.internal, not public) under the shrinker's name, as
// app/checkout4/ProviderFactory.kt kind 25 reads it when it lists the class path's roots: the class
// loader whose resources it scans, the file system the directory roots are read through, and the
// root path inside a jar.
package app.resources

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

class ClassLoaderScan(val classLoader: ClassLoader, val fileSystem: FileSystem) {
    companion object {
        val rootPath: Path = "/".toPath()
    }
}
