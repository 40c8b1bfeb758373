package database

import androidx.work.Logger

object WorkDbPathHelper {
    /**
     * SQLite uses the following suffixes for temporary files.
     */
    val SUFFIXES = arrayOf("-journal", "-shm", "-wal")
    /**
     * tagWithPrefix adds the library's shared prefix and cuts the tag to its maximum length.
     */
    val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")
}
