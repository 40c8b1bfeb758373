package keys

/** A source of the app's fixed keys (FeatureFactory implements it). */
interface KeyProvider {
    fun keyE(): String
    fun keyK(): String
    fun keyN(): String
    fun keyT(): String
    fun keyG(): String
    fun keyM(): String
    fun keyH(): String
    fun keyB(): String
    fun keyI(): String
    fun keyd(): String
    fun keyY(): String
    fun keyj(): String
    fun keys(): String
    fun keyi(): String
    fun keyX(): String
    fun keyD(): String
    fun keyL(): String
    fun keyr(): String
    fun keyS(): String
    fun keyP(): String
    fun keyv(): String
    fun keyO(): String?
    fun keym(): String
    fun keyF(): String?
    fun keyh(): String?
    fun keyW(): String?
    fun keyR(): String?
    fun keyz(): String?
}
