// Part of the stand-in for ZXing's Data Matrix decoder internals (package-private in the served
// com.google.zxing:core, named by the shrinker here): a group of error-correction blocks of one size.
package app.gradient

class EcBlock(@JvmField val count: Int, @JvmField val dataCodewords: Int)
