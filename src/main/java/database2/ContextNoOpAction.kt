/*
 * Supplies no migrations for any context; it always returns an empty list.
 */
package database2

import android.content.Context

object ContextNoOpAction : (Context) -> List<Migration> {
    override fun invoke(context: Context): List<Migration> {
        return emptyList()
    }
}
