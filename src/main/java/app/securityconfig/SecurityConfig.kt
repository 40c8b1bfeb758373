package app.securityconfig

import app.encryption.EncryptionSpec

/** The app's cipher settings (FactoryDispatcher kind 10): a 16-byte IV before the ciphertext, AES with CBC and padding. */
object SecurityConfig {
    val encryptionSpec: Lazy<EncryptionSpec> = lazy { EncryptionSpec("AES", "AES/CBC/PKCS5Padding") }
}
