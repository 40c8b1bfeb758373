package keys.platform

/**
 * The token and seed accessors that PlatformHelper implements. Its shrunk name collided with
 * keys.KeyProvider (another method set), so it stands in this subpackage.
 */
interface KeyProvider {
    fun tokenG(): String
    fun tokenR(): String
    fun seedZ(): String
    fun seedY(): String
    fun seedJ(): String
    fun tokenH(): String
    fun tokenT(): String
    fun tokenI(): String
    fun seedD(): String
    fun seedI(): String
    fun tokenK(): String
    fun tokenM(): String
    fun seedH(): String
    fun tokenL(): String
    fun tokenS(): String
    fun seedR(): String
    fun seedS(): String
    fun tokenB(): String
    fun seedM(): String
    fun tokenN(): String
    fun tokenE(): String
    fun seedO(): Float
    fun seedW(): String
    fun seedV(): String
    fun tokenP(): String
    fun tokenF(): String
    fun tokenO(): String
    fun seedX(): String
    fun seedL(): Float
    fun tokenD(): String
}
