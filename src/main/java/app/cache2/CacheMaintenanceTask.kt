/*
 * Both jobs work on state held by the owning PeltedorRepository. The preference job edits
 * owner.preferences. The persist job reads owner.cache, writes through owner.storage under the key
 * from owner.config.peltedorId, then replaces owner.cache with a copy flagged as written. invoke
 * and create each build a fresh task for the same owner, and invoke runs its body at once on the
 * calling thread. invokeSuspend never suspends, so either branch finishes before invoke returns
 * Unit.
 */
package app.cache2

import kotlin.coroutines.Continuation
import app.coroutines.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import pw0.x_2
import peltedor.PeltedorLogger

/**
 * Background work run on the repository's scope. Variant 0 removes expired "ttl" entries from the
 * preference store; any other variant writes the cached data that has not been persisted yet and
 * marks it as written.
 */
@Suppress("UNCHECKED_CAST")
internal class CacheMaintenanceTask(
    private val owner: PeltedorRepository,
    completion: Continuation<*>?,
    private val id: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Any id other than 0 becomes 1, so every copy runs one of the two branches of invokeSuspend;
     * value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (id) {
            0 -> CacheMaintenanceTask(owner, completion, 0)
            else -> CacheMaintenanceTask(owner, completion, 1)
        }
    }

    /**
     * The job runs on a new task bound to completion rather than on this instance, and scope is
     * unused; the result of invokeSuspend is dropped and Unit is returned.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        when (id) {
            0 -> {
                val task = CacheMaintenanceTask(owner, completion, 0)
                task.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val task = CacheMaintenanceTask(owner, completion, 1)
                task.invokeSuspend(Result.success(Unit))
            }
        }
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (id) {
            0 -> {
                val store = owner.preferences.value
                val allPrefs = store.sharedPreferences.all
                for (entry in allPrefs.entries) {
                    val ttlTimestamp = entry.value as? Long
                    // Values that are not Long and times still in the future are skipped; a value
                    // of 1000 with the clock at 2000 goes on to the key check.
                    if (ttlTimestamp == null || ttlTimestamp > System.currentTimeMillis()) {
                        continue
                    }
                    if (x_2.y(entry.key, "ttl", false)) {
                        // Each matching key is removed with its own editor and committed
                        // synchronously before the loop moves on.
                        val editor = store.sharedPreferences.edit()
                        editor.remove(entry.key)
                        editor.commit()
                    }
                }

                val flushEditor = store.sharedPreferences.edit()
                flushEditor.apply()
                flushEditor.apply()
                return Unit
            }

            else -> {
                // Null when there is no cached data or when it has already been persisted, so a
                // second run after a success does nothing.
                val dataToPersist = owner.cache.value?.takeIf { !it.hasWritten }

                if (dataToPersist != null) {
                    val storage = owner.storage.value
                    val prefKey = owner.config.peltedorId
                    var wroteMeta = false
                    // Metadata is written only after the data write reports success, so wroteMeta
                    // stays false when that first write fails.
                    if (storage.write(CacheStorage.dataKey(prefKey), dataToPersist.data)) {
                        // A serialization failure becomes null here; because metaData itself is
                        // not null, wroteMeta then stays false and the error branch runs.
                        val metaJson = dataToPersist.metaData?.let {
                            try {
                                storage.json.value.encodeToString(InternalMetaDataSerializer, it)
                            } catch (_: Exception) {
                                null
                            }
                        }
                        if (metaJson != null) {
                            wroteMeta = storage.write(CacheStorage.metaDataKey(prefKey), metaJson)
                        } else if (dataToPersist.metaData == null) {
                            wroteMeta = true
                        }
                    }

                    // Success needs both writes. With null metadata only the data write is needed,
                    // so data without metadata is marked written once the data write succeeds.
                    if (wroteMeta) {
                        PeltedorLogger.logDebug("Successfully write the local data")
                        val cache = owner.cache
                        // The copy keeps data, source and metaData and only sets hasWritten, so
                        // the takeIf check above filters it out on the next run.
                        val persisted = InternalData(
                            dataToPersist.data,
                            dataToPersist.source,
                            dataToPersist.metaData,
                            true
                        )
                        // The replacement is assigned while holding owner.cache as the lock.
                        synchronized(cache) {
                            cache.value = persisted
                        }
                    } else {
                        PeltedorLogger.logError("Failed to write the local data")
                    }
                }
                return Unit
            }
        }
    }
}
