package database

import android.content.Context
import java.io.File

/**
 * Provides the directory for files that are excluded from backups.
 */
object NoBackupDirProvider {
    /**
     * Returns the no backup files dir.
     */
    fun getNoBackupDir(context: Context): File {
        // Android leaves this directory out of automatic app backup and restore.
        return context.noBackupFilesDir
    }
}
