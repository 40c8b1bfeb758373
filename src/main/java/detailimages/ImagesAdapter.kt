package detailimages

/** The product detail's images adapter: the image URL list adapter. */
typealias ImagesAdapter = app.di3.ImageAdapter
