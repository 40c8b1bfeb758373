@file:Suppress("ClassName")

package androidx.recyclerview.widget

/**
 * Stand-in for ZXing's PDF417 codeword under the shrinker's name: its [e] value and the [f] row
 * number that the detection column prints.
 */
class s2_2(@JvmField var e: Int, @JvmField var f: Int)
