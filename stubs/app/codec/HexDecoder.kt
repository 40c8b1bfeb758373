// Stand-in for Huawei UCS's hex codec interface under the shrinker's name (the SDK is not served):
// the bytes a hex text stands for.
package app.codec

interface HexDecoder {
    fun hexToBytes(hex: String): ByteArray
}
