package app.config2

import app.mapper2.ModelMapper
import app.settings.EncryptedSettingsSerializer
import app.settings.configStore
import com.lcw.feature.config.data.ConfigService
import java.io.File
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import server.shopRetrofit

/** The app's configuration: fetched from the API stand-in server, kept in the encrypted config store, read through ConfigRepository. */
@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {

    private val server = ApiServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theFetchedConfigIsStoredEncryptedAndReadBackAsItsModels() = runBlocking {
        AndroidKeyStoreProvider.install()
        server.data["config"] = JsonObject(server.data.getValue("config").jsonObject + Json.parseToJsonElement(
            """{"appUrls":{"privacyPolicyUrl":"https://shop.example/privacy","landingPageBaseUrl":"https://shop.example/lp/"},
                "applicationHandler":{"insider":true},"informationMode":null,"securityConfig":null,"appFeatures":null,"commonConfig":{"contactSupport":{"text":"WhatsApp","url":"https://wa.example/1"}}}"""
        ).jsonObject)
        val context = RuntimeEnvironment.getApplication()
        val fetched = shopRetrofit().create(ConfigService::class.java).getConfig().body()!!
        context.configStore.updateData { fetched }

        val repository = ConfigRepository(context, ModelMapper())
        assertEquals("https://shop.example/privacy", repository.fetchAppUrls().privacyPolicyUrl)
        assertEquals("https://shop.example/lp/", repository.fetchAppUrls().landingPageBaseUrl)
        assertTrue(repository.fetchApplicationHandler().insider)
        assertFalse(repository.fetchApplicationHandler().adjust)
        assertEquals("https://wa.example/1", repository.fetchConfigB().url)
        // The file holds the config encrypted, not as readable JSON.
        val file = File(context.filesDir, "datastore/configuration-parameters")
        assertFalse(file.readText().contains("shop.example"))
        assertEquals("https://shop.example/privacy", EncryptedSettingsSerializer.readFrom(file.inputStream()).appUrls?.privacyPolicyUrl)
    }
}
