package app.peltedor.model

/** Where an image layer's picture comes from: its url, a plain colour or a gradient. */
enum class ImageSourceType {
    ImageUrl, Color, Gradient
}
