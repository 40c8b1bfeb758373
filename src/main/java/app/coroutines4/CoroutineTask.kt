package app.coroutines4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lcw.feature.shared.flags.data.service.FeatureFlagService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import provider.ServiceProvider
import shop.tolook.VelneRioSource

/**
 * The start's feature-flag refresh (PrefetchJob's branch 2), run on [source]'s dispatcher: the
 * flags that the feature service of [source] answers are kept in its store, the one that
 * FeatureFlagReader reads them from; a failed call keeps the flags stored before.
 */
class CoroutineTask(
    private val source: VelneRioSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val flags = try {
            ((source.service as ServiceProvider).get() as FeatureFlagService).getFeatureFlags().body()?.featureValues
        } catch (e: Exception) {
            null
        } ?: return
        (source.mapper as DataStore<Preferences>).edit { store ->
            flags.forEach { (name, value) -> store[stringPreferencesKey(name)] = value }
        }
    }
}
