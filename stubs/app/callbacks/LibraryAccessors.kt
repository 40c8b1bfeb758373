package app.callbacks

import kotlin.jvm.internal.TypeReference
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException

/**
 * Stand-ins for library members that app.callbacks.DispatchLambda (and SwitchLambda kind 24) call by their shrunk
 * names and that the libraries keep private: Kotlin's TypeReference.asString (the type as text,
 * without the note on reflection that toString adds) and okhttp's journal-error handler of
 * DiskLruCache (a failed journal write marks the cache, so it rebuilds its journal).
 */
fun TypeReference.b(convertPrimitiveToWrapper: Boolean): String =
    toString().removeSuffix(" (Kotlin reflection is not available)")

fun DiskLruCache.Companion.a(cache: DiskLruCache, e: IOException) {
    DiskLruCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }.setBoolean(cache, true)
}

/**
 * okhttp's handler of a failed editor sink (DiskLruCache.Editor.newSink; the library keeps detach
 * internal): under the cache's lock the editor is detached, so its entry's edit is dropped.
 */
fun detachEditor(cache: DiskLruCache, editor: DiskLruCache.Editor, @Suppress("UNUSED_PARAMETER") e: IOException) {
    synchronized(cache) { DiskLruCache.Editor::class.java.getMethod("detach\$okhttp").invoke(editor) }
}
