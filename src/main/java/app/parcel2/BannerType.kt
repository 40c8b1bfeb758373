package app.parcel2

/** Kind of the information banner of the product detail screen; it travels by constant name. */
enum class BannerType
