// Stand-in for the player library's AtomicFile with its base and backup files open to the caller
// (their fields are private in the served media3-common), as location.cache.FileCacheStore writes its
// index: startWrite keeps the last good file as the backup (base path plus ".bak") until the caller
// deletes the backup after a complete write.
package data

import base.AtomicOutputStream
import java.io.File
import java.io.IOException

class DataHolder() {
    @JvmField var baseFile: File? = null
    @JvmField var backupFile: File? = null

    /** The shrinker's form of the no-argument constructor; the files are set afterwards. */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this()

    constructor(file: File) : this() {
        baseFile = file
        backupFile = File(file.path + ".bak")
    }

    fun startWrite(): AtomicOutputStream {
        val base = baseFile!!
        val backup = backupFile!!
        if (base.exists()) {
            if (!backup.exists()) {
                if (!base.renameTo(backup)) throw IOException("Couldn't rename file $base to backup file $backup")
            } else {
                base.delete()
            }
        }
        base.parentFile?.mkdirs()
        return AtomicOutputStream(base)
    }
}
