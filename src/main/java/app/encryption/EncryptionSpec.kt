package app.encryption

/** The cipher a payload is decrypted with: the key's algorithm and the cipher's transformation. */
class EncryptionSpec(val algorithm: String, val transformation: String)
