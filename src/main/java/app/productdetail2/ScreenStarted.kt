package app.productdetail2

/** Sent by the product detail screen each time it starts. */
object ScreenStarted : ProductEvent
