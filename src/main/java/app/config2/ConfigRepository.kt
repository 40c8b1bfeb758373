package app.config2

import android.content.Context
import app.mapper2.ModelMapper
import app.settings.configStore
import com.lcw.feature.shared.config.domain.model.AppFeaturesUiModel
import com.lcw.feature.shared.config.domain.model.AppUrlsUiModel
import com.lcw.feature.shared.config.domain.model.ApplicationHandlerUiModel
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel
import com.lcw.feature.shared.config.domain.model.ConfigUiModel
import com.lcw.feature.shared.config.domain.model.ContactSupportUiModel
import kotlinx.coroutines.flow.first
import api.ApiResult
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigRepository(
    context: Context,
    private val mapper: ModelMapper,
) {

    private val preference = context.configStore

    /**
     * Each public fetch call reads the store and maps the whole config again. Nothing is cached,
     * so two calls can see different snapshots if the store changes between them.
     */
    suspend fun fetchAppFeatures(): AppFeaturesUiModel {
        return fetchConfig().appFeatures
    }

    suspend fun fetchAppUrls(): AppUrlsUiModel {
        return fetchConfig().appUrls
    }

    /** The same reads under the names the cookie settings and stock screens call. */
    suspend fun getAppFeatures(): AppFeaturesUiModel = fetchAppFeatures()

    suspend fun getAppUrls(): AppUrlsUiModel = fetchAppUrls()

    /** The features as one load's result (the user info screen's geo-blocking controls). */
    fun getFeatures(): Flow<ApiResult> = flow { emit(SuccessResult(fetchAppFeatures())) }

    suspend fun fetchApplicationHandler(): ApplicationHandlerUiModel {
        return fetchConfig().applicationHandler
    }

    suspend fun fetchCommonConfig(): CommonConfigUiModel {
        return fetchConfig().commonConfig
    }

    /** The common config under the name its other readers (AddressRepository, CheckoutLambda, the add-address form) call it by. */
    suspend fun getCommonConfig(): CommonConfigUiModel = fetchCommonConfig()

    suspend fun fetchConfigB(): ContactSupportUiModel {
        return fetchConfig().commonConfig.contactSupport
    }

    /**
     * Reads the stored common (checkout) configuration again before the store stock screen hands
     * its product on, so the product's page opens on the current settings.
     */
    suspend fun processCheckoutConfig(): CommonConfigUiModel = fetchCommonConfig()

    // Reads the first stored config value and maps it to the UI model.
    private suspend fun fetchConfig(): ConfigUiModel {
        // first() takes the current stored value and then stops collecting, so later store updates
        // are not observed here.
        val configResponse = preference.data.first()
        return ModelMapper.toConfig(configResponse)
    }
}
