package vectorpath

import java.math.BigInteger

/**
 * The tables of the path parser's fast float reading: the exact float powers of ten 10^0..10^10,
 * and for each decimal exponent -325..308 the top 64 bits of its power of ten's normalized
 * mantissa (rounded up for negative exponents), at index exponent + 325.
 */
object FloatParsing {
    private val TWO_64: BigInteger = BigInteger.ONE.shiftLeft(64)

    @JvmField
    val powersOfTen = FloatArray(11) { i -> "1e$i".toFloat() }

    @JvmField
    val powerMantissas = LongArray(634) { index -> mantissa(index - 325) }

    private fun mantissa(exponent: Int): Long {
        val power5 = BigInteger.valueOf(5).pow(Math.abs(exponent))
        var value = if (exponent >= 0) {
            power5
        } else {
            // 2^b / 5^-exponent, with enough bits that its top 128 are exact, rounded up.
            val z = power5.bitLength()
            BigInteger.ONE.shiftLeft(2 * z + 128).divide(power5).add(BigInteger.ONE)
        }
        // Normalized to 128 bits, then the high 64 are kept.
        val shift = value.bitLength() - 128
        value = if (shift > 0) value.shiftRight(shift) else value.shiftLeft(-shift)
        return value.divide(TWO_64).toLong()
    }
}
