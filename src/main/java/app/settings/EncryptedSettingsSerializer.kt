package app.settings

import androidx.datastore.core.Serializer
import config.model.ConfigResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
object EncryptedSettingsSerializer : Serializer<ConfigResponse> {
    override val defaultValue: ConfigResponse
        get() = ConfigResponse()

    /**
     * The settings that SwitchFunction(3) sets on JsonBuilder's shrunk fields b, c and d, under
     * their names in the library's field order; its fourth, f, is prettyPrintIndent there, a
     * String that cannot take true, so it keeps the library's default.
     */
    private val jsonSettings: JsonBuilder.() -> Unit = {
        explicitNulls = true
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Any failure, such as corrupt Base64, a lost key or bad JSON, gives a default ConfigResponse
     * instead of throwing.
     */
    override suspend fun readFrom(input: InputStream): ConfigResponse {
        return try {
            val encrypted = withContext(Dispatchers.IO) { input.readBytes() }
            // Stored as Base64 of the IV followed by the ciphertext
            val combined = Base64.Default.decode(encrypted)
            val cipher = KeystoreCipher.cipher
            // The AES block size is 16, so the first 16 bytes are the IV; shorter input throws and
            // falls back to the default.
            val iv = combined.copyOfRange(0, cipher.blockSize)
            val ciphertext = combined.copyOfRange(cipher.blockSize, combined.size)

            cipher.init(
                Cipher.DECRYPT_MODE,
                KeystoreCipher.getOrCreateSecretKey(),
                IvParameterSpec(iv)
            )
            // A wrong key or damaged ciphertext usually fails the padding check here.
            val plaintext = try {
                cipher.doFinal(ciphertext)
            } catch (_: Exception) {
                null
            } ?: return ConfigResponse()
            // This must match the Json setup in writeTo, or stored data will not decode.
            Json(builderAction = jsonSettings)
                .decodeFromString(ConfigResponse.serializer(), plaintext.decodeToString())
        } catch (_: Exception) {
            ConfigResponse()
        }
    }

    override suspend fun writeTo(t: ConfigResponse, output: OutputStream) {
        val jsonDump = Json(builderAction = jsonSettings)
            .encodeToString(ConfigResponse.serializer(), t)
            .encodeToByteArray()

        val cipher = KeystoreCipher.cipher
        // No IV is passed, so the cipher makes a fresh random one on every write.
        cipher.init(Cipher.ENCRYPT_MODE, KeystoreCipher.getOrCreateSecretKey())

        // The IV goes first because readFrom splits it off by block size.
        val combined = cipher.iv + cipher.doFinal(jsonDump)
        val encoded = Base64.Default.encode(combined).encodeToByteArray()
        withContext(Dispatchers.IO) { output.write(encoded) }
    }
}
