package image

typealias DrawableResult = app.image.DrawableResult
