/*
 * Loads the configuration and refreshes a second source in parallel through PrefetchJob, then
 * checks stored locale values against current ones and waits for a translation reload when needed.
 * Every path returns the configuration result wrapped in a FlowBuilder, so callers get the same
 * value whether or not translations were reloaded.
 */
package app.sync

import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.RemoteConfigRepository
import result.ApiResult
import result.Success
import com.google.crypto.tink.internal.s_2
import com.lcw.feature.shared.config.domain.model.ConfigUiModel
import coroutines.flow.FlowBuilder
import injection.InstanceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

object ConfigSyncJob {
    suspend fun sync(scope: CoroutineScope, sides: s_2): Any {
        // awaitAll suspends until both jobs finish, so the configuration is never read before the
        // second refresh completes; list order keeps the id 1 result first.
        val configDeferred = listOf(scope.async { PrefetchJob.run(sides, 1) }, scope.async { PrefetchJob.run(sides, 2) }).awaitAll()
        val configResult = configDeferred.first() as ApiResult<ConfigUiModel>
        // A failed configuration skips the translation check entirely and is passed on as it is.
        if (configResult !is Success) return FlowBuilder(configResult, 0)

        val config = configResult.data as ConfigUiModel
        val currentCountryId = (sides.e as CountrySettings).currentCountryId
        val remoteConfigHelper = (sides.c as InstanceProvider).get() as RemoteConfigRepository

        // Translations are reloaded when the country, the culture or the language version changed.
        return if (currentCountryId == remoteConfigHelper.getCountryId()) {
            val languageProvider = sides.d as LanguageSettings
            val currentCulture: String = languageProvider.culture
            if (currentCulture == ((sides.c as InstanceProvider).get() as RemoteConfigRepository).getCulture()) {
                // Reaching this check means country and culture already match; only an equal
                // language version returns without reloading.
                if (config.commonConfig.languageVersion == ((sides.c as InstanceProvider).get() as RemoteConfigRepository).getLanguageVersion()) {
                    return FlowBuilder(configResult, 0)
                }
            }
            // join waits for the reload, so translations are updated before the result is
            // returned.
            scope.async { PrefetchJob.run(sides, 0) }.join()
            FlowBuilder(configResult, 0)
        } else {
            scope.async { PrefetchJob.run(sides, 0) }.join()
            FlowBuilder(configResult, 0)
        }
    }
}
