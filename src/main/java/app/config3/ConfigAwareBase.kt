/*
 * Extends ErrorMapper and holds a coroutine context, a config service and a ModelMapper.
 * preferences is read from the context's configStore DataStore once, at construction.
 */
package app.config3

import android.content.Context
import app.mapper2.ModelMapper
import androidx.datastore.core.DataStore
import app.settings.configStore
import com.lcw.feature.config.data.ConfigService as Provider2
import config.model.ConfigResponse
import kotlin.coroutines.CoroutineContext
import repository.BaseRepository as ErrorMapper

class ConfigAwareBase(
    val coroutineContext: CoroutineContext,
    context: Context,
    val configService: Provider2,
    val cache: ModelMapper
) : ErrorMapper() {

    val preferences: DataStore<ConfigResponse> = context.configStore


}
