package app.keys

/** The app's one source of its data key (FactoryDispatcher kind 10 reads it); it holds no key until one is set. */
class KeyProvider private constructor() {
    /** The key settings; [KeyConfig.key] is empty while nothing has set it. */
    var config: KeyConfig = KeyConfig("")

    companion object {
        private val instance = KeyProvider()

        @JvmStatic
        fun getInstance(): KeyProvider = instance
    }
}

/** The key that a payload is decrypted with. */
class KeyConfig(val key: String)
