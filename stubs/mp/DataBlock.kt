// Part of the stand-in for ZXing's Data Matrix decoder internals (package-private in the served
// com.google.zxing:core, named by the shrinker here): one block's data and error-correction codewords.
package mp

class DataBlock(@JvmField val numDataCodewords: Int, @JvmField val codewords: ByteArray)
