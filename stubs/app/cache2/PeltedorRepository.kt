// Stand-in for the Peltedor stories SDK's data manager (the SDK is outside code; its own data layer,
// app/cache2's ServiceFactory, stays out on purpose; its CacheMaintenanceTask reads the preferences,
// local storage, cached data and stories id held here). It keeps what the
// vertical feed, its handlers and the hubs read and write in plain in-memory holders, and answers a
// data request by running the given callbacks: nothing is fetched.
package app.cache2

import android.content.Context
import android.content.SharedPreferences
import app.peltedor.model.StoryAdData
import com.fentavio.peltedor.config.PeltedorProductConfig
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductInformation
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PeltedorRepository(val context: Context, val init: Any?, val tracker: Any?) {

    /** A value read and replaced under its own lock (callers synchronize on the holder). */
    class Holder<T>(@JvmField var value: T) {
        fun get(): T = synchronized(this) { value }
        fun update(newValue: T) = synchronized(this) { value = newValue }
        fun current(): T = get()
    }

    class CartEntry {
        var cart: STRCart? = null
        var onCartUpdate: ((STRCart) -> Unit)? = null
    }

    class ProductStore {
        val infoSet: MutableSet<STRProductInformation> = LinkedHashSet()
    }

    class ProductManager {
        val cartHolder = Holder(CartEntry())
        val wishlistHolder = Holder<MutableSet<String>>(LinkedHashSet())
        val productInformation = Holder<List<STRProductInformation>>(emptyList())
        val productListState = Holder<List<Any?>>(emptyList())
        val productMapState = Holder<Map<Any?, Any?>>(emptyMap())
        val productStore = ProductStore()
        var pendingSet: Set<String> = emptySet()
        val productCache = ProductCache()
    }

    /** The feed's products grouped by their group id (callers synchronize on the cache). */
    class ProductCache {
        var productsByGroup: Map<String?, List<STRProductItem>> = emptyMap()
    }

    class DataCache {
        val mapHolder = Holder<Map<Any?, Any?>>(LinkedHashMap())
        val primarySetHolder = Holder<Set<Any?>>(LinkedHashSet())
        val secondarySetHolder = Holder<Set<Any?>>(LinkedHashSet())
    }

    /** The interactive components' stored states, keyed by component id. */
    class StateStore {
        private var states: Map<String, Any?> = LinkedHashMap()
        fun <S> load(callback: (Map<String, S>) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            callback(synchronized(this) { LinkedHashMap(states) } as Map<String, S>)
        }
        fun save(newStates: Map<String, *>) = synchronized(this) { states = LinkedHashMap(newStates) }
    }

    class InteractiveStates {
        val stateStore = StateStore()
        /** Ids of the groups whose stories hold the component last marked. */
        val affected: MutableSet<String> = LinkedHashSet()
        fun markAffectedStories(affectedStoryGroups: String, storyGroups: List<Any?>) {
            synchronized(affected) {
                affected.clear()
                if (storyGroups.isNotEmpty()) affected += affectedStoryGroups
            }
        }
    }

    /** The latest data's settings that the feed reads (its ad placement). */
    class LatestData(val adSettings: StoryAdData?)

    /** The held response: its story groups (the app's StoryGroupItems). */
    class Response(val items: List<Any?>)

    class NudgeManager {
        val nudgeData = Holder<Any?>(null)
    }

    class ConfigSource {
        val config = Config()
        class Config {
            val product = PeltedorProductConfig()
        }
    }

    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    @get:JvmName("productManagerValue")
    val productManager = ProductManager()
    fun productManager(): ProductManager = productManager
    fun getProductManager(): ProductManager = productManager
    fun productDataManager(): ProductManager = productManager

    @get:JvmName("interactiveStateManagerValue")
    val interactiveStateManager = InteractiveStates()
    fun getInteractiveStateManager(): InteractiveStates = interactiveStateManager

    private val dataCacheValue = DataCache()
    fun dataCache(): DataCache = dataCacheValue

    /** The SDK's preference store (CacheMaintenanceTask drops its expired "ttl" entries). */
    class PreferenceStore(val sharedPreferences: SharedPreferences)

    val preferences = lazy { PreferenceStore(context.getSharedPreferences("stryly-preferences", Context.MODE_PRIVATE)) }

    /** The stories id the SDK keys its stored data by; empty until the app sets it. */
    class InitConfig(var peltedorId: String = "")

    val config = InitConfig()

    /** The SDK's local store of its data and metadata. */
    internal val storage = lazy { CacheStorage(config.peltedorId, context) }

    /** The latest data and whether it has been written to [storage] (callers synchronize on the holder). */
    internal val cache = Holder<InternalData?>(null)
    private val configs = ConfigSource()
    fun configSource(): ConfigSource = configs

    val initState = Holder<Any?>(null)
    val peltedorData = Holder<Any?>(null)
    val latestData = Holder<LatestData?>(null)
    val responseHolder = Holder<Response?>(null)
    val nudgeManager = NudgeManager()
    /** Ids of the stories marked seen. */
    val seenIds: MutableSet<String> = LinkedHashSet()

    var listenerFunc: ((Any?, Any?) -> Any?)? = null
    var listener: ((Any?, Any?, Any?, Any?) -> Any?)? = null
    var listenerLocalData: ((Any) -> Any?)? = null

    /** Runs a data update of the given kind: the feed is told, then the two callbacks run. */
    fun requestData(type: DataUpdateType, onFetched: (() -> Any?)?, onDataUpdate: (() -> Any?)?) {
        listenerLocalData?.invoke(type)
        onFetched?.invoke()
        onDataUpdate?.invoke()
    }

    fun requestDataUpdate(type: DataUpdateType, onFetched: (() -> Any?)?, onDataUpdate: (() -> Any?)?) =
        requestData(type, onFetched, onDataUpdate)

    fun reload() = requestData(DataUpdateType.PeltedorData, null, null)

    fun updateStoryCondition() = requestData(DataUpdateType.ConditionalDataUpdate, null, null)

    fun updateStoryProducts() = requestData(DataUpdateType.ProductDataUpdate, null, null)

    /** True when every story id of [item] (its toString when it names none) is marked seen. */
    suspend fun isSeenAll(item: Any?): Boolean = synchronized(seenIds) { item != null && seenIds.contains(item.toString()) }
}
