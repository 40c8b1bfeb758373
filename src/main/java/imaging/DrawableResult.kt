package imaging

typealias DrawableResult = app.image.DrawableResult
typealias BitmapSource = app.image.BitmapSource
