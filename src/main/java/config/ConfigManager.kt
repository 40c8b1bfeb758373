package config

import app.config2.ConfigRepository
import com.lcw.feature.shared.config.domain.model.AppUrlsUiModel
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel

/** The app's stored configuration, as the screens' use cases read it. */
class ConfigManager(private val repository: ConfigRepository) {

    /** The settings shared by every screen, read afresh from the store. */
    suspend fun getCommonConfig(): CommonConfigUiModel = repository.fetchCommonConfig()

    /** The app's links (terms, privacy policy, ...), read afresh from the store. */
    suspend fun fetchAppUrls(): AppUrlsUiModel = repository.fetchAppUrls()

    /** Reads the stored settings again before a screen first shows them. */
    suspend fun refresh(): CommonConfigUiModel = getCommonConfig()
}
