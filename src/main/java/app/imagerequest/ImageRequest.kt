package app.imagerequest

/** A Compose painter of a loaded image. */
typealias ImageRequest = androidx.compose.ui.graphics.painter.Painter
