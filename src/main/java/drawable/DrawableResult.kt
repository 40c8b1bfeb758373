package drawable

typealias DrawableResult = app.image.DrawableResult
