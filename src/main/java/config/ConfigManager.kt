package config

import app.config2.ConfigRepository
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel

/** The app's stored configuration, as the screens' use cases read it. */
class ConfigManager(private val repository: ConfigRepository) {

    /** The settings shared by every screen, read afresh from the store. */
    suspend fun getCommonConfig(): CommonConfigUiModel = repository.fetchCommonConfig()
}
