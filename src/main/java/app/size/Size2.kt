/*
 * Pairs a width and a height, offers a shared ZERO instance and prints itself as Size.
 */
package app.size

data class Size2(
    val width: AmountInfoDto,
    val height: AmountInfoDto,
) {
    companion object {
        @JvmField
        val ZERO = Size2(
            width = BasketArgs,
            height = BasketArgs
        )
    }

    override fun toString(): String = "Size(width=$width, height=$height)"
}
