package app.parcel2

/** Cell kind of the all-photos grid of a product's reviews. */
enum class ViewType {
    IMAGE_DEFAULT,
    SEE_MORE,
}
