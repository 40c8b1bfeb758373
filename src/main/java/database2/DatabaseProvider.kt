package database2

import android.content.Context
import app.util.platform.PlatformHelper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import app.suspend.SuspendActionRunner
import io.buffer.FileSystem
import app.story.views.StoryViewFactory
import app.checkout.flow.PersistentStore
import app.nostock.LogTag
import y5.FileStorage

/**
 * Lazily creates a single [PersistentStore] bound to the application context.
 */
internal class DatabaseProvider(
    private val serializer: PlatformHelper,
    private val migrationsProvider: (Context) -> List<Migration>,
    private val coroutineScope: CoroutineScope
) : ReadOnlyProperty<Context, PersistentStore> {

    /**
     * A private lock means no outside code can hold this monitor.
     */
    private val lock = Any()

    /**
     * Volatile lets the unlocked fast path see an instance written by another thread.
     */
    @Volatile
    private var database: PersistentStore? = null

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): PersistentStore {
        // Fast case - return if non-null instead of entering synchronized block
        database?.let { return it }

        // Lock and check again in case another thread has setup the database
        return synchronized(lock) {
            if (database == null) {
                // The application context is used so the store does not keep thisRef, which may be
                // an Activity, alive.
                val applicationContext = thisRef.applicationContext
                // Create the file storage
                val helper = FileStorage(
                    vault = FileSystem.SYSTEM,
                    store = serializer,
                    callback = StoryViewFactory(applicationContext, this)
                )
                // migrationsProvider runs at most once, inside the lock.
                val migrations = migrationsProvider(applicationContext)

                // Set the database
                database = PersistentStore(
                    helper,
                    listOf(SuspendActionRunner(migrations, null, 29)),
                    LogTag(),
                    coroutineScope
                )
            }
            // This is non-null here, because it was set earlier or assigned just above under the
            // same lock.
            database!!
        }
    }
}
