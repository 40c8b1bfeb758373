package app.size

/**
 * A side of a [Size2] (the image loader's dimension, under the shrinker's name): a pixel count or
 * [BasketArgs], no fixed size.
 */
abstract class AmountInfoDto

/** The undefined side under the shrinker's name: the image keeps its own size on that side. */
object BasketArgs : AmountInfoDto() {
    override fun toString(): String = "Undefined"
}
