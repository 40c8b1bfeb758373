package mac

/** A hash function or an output prefix variant of an HMAC key, by name. */
class MacOption private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val SHA1 = MacOption("SHA1")
        @JvmField val SHA224 = MacOption("SHA224")
        @JvmField val SHA256 = MacOption("SHA256")
        @JvmField val SHA384 = MacOption("SHA384")
        @JvmField val SHA512 = MacOption("SHA512")
        @JvmField val TINK = MacOption("TINK")
        @JvmField val CRUNCHY = MacOption("CRUNCHY")
        @JvmField val LEGACY = MacOption("LEGACY")
        @JvmField val NO_PREFIX = MacOption("NO_PREFIX")
    }
}
