package imaging

typealias ImageRequest = app.imagerequest.ImageRequest
