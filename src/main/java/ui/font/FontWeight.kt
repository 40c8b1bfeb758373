package ui.font

import check.Preconditions2

/**
 * A font weight in the range [1, 1000], ordered by [weight].
 */
class FontWeight(
    val weight: Int
) : Comparable<FontWeight> {

    /**
     * A weight outside 1..1000, such as 0 or 1001, is reported through
     * Preconditions2.failArgument.
     */
    init {
        if (weight !in 1..1000) {
            Preconditions2.failArgument("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }

    companion object {
        /**
         * Weight 400. Normal / Regular / Plain / Book
         */
        val Normal: FontWeight = FontWeight(400)

        /**
         * Weight 500. Medium
         */
        val Medium: FontWeight = FontWeight(500)

        /**
         * Weight 600. Semi Bold (Demi Bold)
         */
        val SemiBold: FontWeight = FontWeight(600)

        /**
         * Weight 700. Bold
         */
        val Bold: FontWeight = FontWeight(700)

        /**
         * The nine standard weights 100 through 900 in ascending order, reusing the named
         * constants for 400 to 700.
         */
        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight(300),
            Normal,
            Medium,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }

    /**
     * Ordering uses the numeric weight only, so Normal (400) sorts before Bold (700).
     */
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    /**
     * Equality and hashCode both depend only on weight, so FontWeight(700) equals Bold and hashes
     * to 700.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"
}
