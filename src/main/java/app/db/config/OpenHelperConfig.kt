/*
 * Holds the settings for creating a SQLite open helper: context, name, callback and two flags.
 */
package app.db.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as WorkerCallback

class OpenHelperConfig(
    val context: Context,
    val name: String?,
    val callback: WorkerCallback,
    val allowDataLoss: Boolean,
    val persistent: Boolean,
)
