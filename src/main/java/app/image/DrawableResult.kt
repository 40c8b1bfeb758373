package app.image

/** Coil's image types under the names the image code reads them by. */
typealias DrawableResult = coil3.Image
typealias BitmapSource = coil3.BitmapImage
typealias DrawableSource = coil3.DrawableImage
