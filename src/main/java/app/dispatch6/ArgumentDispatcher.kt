/*
 * Routes a single four-argument callback to one of three behaviors chosen by kind, casting
 * container and each argument to the types that branch expects. Kind 0 resolves a typeface, kind 1
 * may launch a pan-and-zoom coroutine, and every other kind builds an SQLite cursor. A container
 * or argument of the wrong type throws ClassCastException at its cast.
 */
package app.dispatch6

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.coroutines.CoroutineRunner
import app.coroutines4.ClickAction
import app.coroutines4.ZoomNode
import app.db.config.ConfigCursorFactory
import app.db.query.QueryHolder
import app.font.TypefaceCacheEntry
import app.function.WishlistCallback
import app.geometry.PanOffset
import ui.font.DefaultFontResolver
import ui.font.FontFamily
import ui.font.FontStyle
import ui.font.FontSynthesis
import ui.font.FontWeight
import ui.font.TypefaceState

public class ArgumentDispatcher(val container: Any?, val kind: Int) : WishlistCallback {

    public final override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any {
        // kind selects which of the merged four-argument callbacks runs
        when (this.kind) {
            0 -> {
                val resolver = this.container as AndroidFontResolver
                val family = arg1 as FontFamily
                val weight = arg2 as FontWeight
                val style = arg3 as FontStyle
                val synthesis = arg4 as FontSynthesis
                // Style and synthesis are passed as their raw values, not as the wrapper objects.
                val result = (resolver.fontResolver as DefaultFontResolver).resolve(family, weight, style.value, synthesis.value)
                if (result !is TypefaceState) {
                    // non-final results are chained so later changes can be tracked
                    val entry = TypefaceCacheEntry(result, resolver.typefaceCache)
                    // The new entry is built with the previous cache value and then replaces it as
                    // the resolver's cache.
                    resolver.typefaceCache = entry
                    return entry.typeface as Typeface
                }
                // A TypefaceState result returns its value directly and leaves the cache
                // unchanged.
                return result.value as Typeface
            }
            1 -> {
                val node = this.container as ZoomNode
                val first = arg1 as PanOffset
                val second = arg2 as PanOffset
                val zoom = arg3 as Float
                val time = arg4 as Long
                // With panning disabled nothing is launched, but Unit is still returned.
                if (node.panEnabled) {
                    // The offsets go to ClickAction in the order second, zoom, first, time.
                    CoroutineRunner.launch(node.coroutineScope(), null, ClickAction(node, second, zoom, first, time, null), 3)
                }
                return Unit
            }
            else -> {
                // arg1 is unused here, and the query is registered with the factory before the
                // cursor is created over it.
                val factory = this.container as ConfigCursorFactory
                val driver = arg2 as SQLiteCursorDriver?
                val editTable = arg3 as String?
                val query = arg4 as SQLiteQuery
                factory.register(QueryHolder(query))
                return SQLiteCursor(driver, editTable, query)
            }
        }
    }
}
