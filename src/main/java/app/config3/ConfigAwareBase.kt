package app.config3

import android.content.Context
import app.mapper2.ModelMapper
import app.settings.ConfigStore
import config.Provider2
import coroutine.CoroutineContext
import errors.ErrorMapper
import prefs.FlowPreferences

class ConfigAwareBase(
    val coroutineContext: CoroutineContext,
    context: Context,
    val configService: Provider2,
    val cache: ModelMapper
) : ErrorMapper() {

    /**
     * Resolved once from the first ConfigStore delegate. The context is not a property, so it is
     * not kept past construction.
     */
    val preferences: FlowPreferences = ConfigStore.configStore.getValue(context, ConfigStore.delegates[0])


}
