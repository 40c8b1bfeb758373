package app.productdetail2

/** The product image gallery was tapped. */
object OnGalleryClick : ProductEvent
