// Stand-in for Huawei UCS's key store manager under the shrinker's name (the SDK is not served), on
// java.security: kind 1 works in the platform's AndroidKeyStore, kind 2 in the default key store.
// Its key spec arrives as camera.zoom.TargetSizeResolver (a name the shrinker gave two classes; out of
// the build, so taken as Any? and read by its public fields): the alias in aspectRatio, the key size in
// sensorOrientation and the purposes in lensFacing.
package app.keystore

import android.security.keystore.KeyGenParameterSpec
import app.errors.KeyStoreOperationException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.Certificate

class KeyStoreHelper(val kind: Int) {
    private val keyStore: KeyStore by lazy {
        try {
            (if (kind == 1) KeyStore.getInstance("AndroidKeyStore") else KeyStore.getInstance(KeyStore.getDefaultType()))
                .apply { load(null) }
        } catch (e: Exception) {
            throw KeyStoreOperationException("key store unavailable: ${e.message}", e)
        }
    }

    fun containsAlias(alias: String): Boolean = call { keyStore.containsAlias(alias) }

    /** An EC key pair of the spec's size and purposes under its alias. */
    fun generateKeyPair(spec: Any?) {
        call {
            val field = { name: String -> spec!!.javaClass.getField(name).get(spec) }
            val generator = if (kind == 1) KeyPairGenerator.getInstance("EC", "AndroidKeyStore") else KeyPairGenerator.getInstance("EC")
            generator.initialize(
                KeyGenParameterSpec.Builder(field("aspectRatio") as String, field("lensFacing") as Int)
                    .setKeySize(field("sensorOrientation") as Int)
                    .build()
            )
            generator.generateKeyPair()
        }
    }

    fun getCertificateChain(alias: String): Array<Certificate>? = call { keyStore.getCertificateChain(alias) }

    private fun <T> call(block: () -> T): T =
        try {
            block()
        } catch (e: KeyStoreOperationException) {
            throw e
        } catch (e: Exception) {
            throw KeyStoreOperationException(e.message, e)
        }
}
